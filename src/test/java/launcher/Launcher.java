package launcher;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.Backend;

/**
 * The start: the app in its host (Robolectric), against the backend stand-in on 127.0.0.1.
 * Prints the screen, then reads commands, one a line, until the end of input:
 *   tap ID-OR-TEXT | hold ID-OR-TEXT | type ID-OR-TEXT TEXT | scroll ID-OR-TEXT | pull ID-OR-TEXT | back |
 *   wait MILLIS | screen | pick FILE | video FILE | push TEXT | wechat login CODE | wechat share | wechat pay
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        dalvik.system.CloseGuard.setEnabled(false);
        Backend backend = Backend.start(0);
        System.setProperty("app.server.url", backend.url());
        System.out.println("backend stand-in at " + backend.url());
        Host host = new Host();
        host.startLauncher();
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            String target = words.length > 1 ? line.substring(line.indexOf(' ') + 1).trim() : "";
            try {
                switch (words[0]) {
                    case "tap": host.tap(target); break;
                    case "hold": host.hold(target); break;
                    case "pull": host.pull(target); break;
                    case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "scroll": host.scroll(target); break;
                    case "video": PhoneMedia.addVideo(new java.io.File(target)); break;
                    case "back": host.back(); break;
                    case "turn": host.recreate(); break;
                    case "wait": host.advance(Long.parseLong(target)); break;
                    case "pick":
                        host.answerOutside(android.app.Activity.RESULT_OK,
                                new android.content.Intent().setData(android.net.Uri.fromFile(new java.io.File(target))));
                        break;
                    case "push": host.push(target); break;
                    case "wechat": host.weChat(weChatAnswer(words)); break;
                    case "screen": host.settle(); break;
                    default: System.out.println("commands: tap X | hold X | type X TEXT | scroll X | pull X | back | turn | wait MS | screen | pick FILE | video FILE | push TEXT | wechat login CODE | wechat share | wechat pay");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
        }
        backend.stop();
    }

    /**
     * What WeChat's app answers: log-in authorised (the code standing for the WeChat user), the
     * share done, or, as the billing service's stand-in, a pay never paid but cancelled.
     */
    private static BaseResp weChatAnswer(String[] words) {
        String what = words.length > 1 ? words[1] : "";
        BaseResp answer;
        if (what.equals("login") && words.length > 2) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = words[2];
            answer = auth;
        } else if (what.equals("share")) {
            answer = new SendMessageToWX.Resp();
        } else if (what.equals("pay")) {
            answer = new PayResp();
            answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        } else {
            throw new IllegalArgumentException("wechat login CODE | wechat share | wechat pay");
        }
        return answer;
    }
}
