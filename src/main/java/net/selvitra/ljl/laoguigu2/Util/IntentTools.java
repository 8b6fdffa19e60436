package net.selvitra.ljl.laoguigu2.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转
 */
public class IntentTools {

    private static IntentTools mIntentTools;

    public static IntentTools getInstance() {
        if (mIntentTools == null) {
            mIntentTools = new IntentTools();
        }
        return mIntentTools;
    }

    /**
     * 打开cls, bundle不为null时作为extras传过去
     */
    public void intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
