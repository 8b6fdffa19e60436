/*
 * Drives an app update from one dialog. showFragment packs the settings into arguments, and
 * onCreateView shows the notes and buttons. download fetches the APK through FileDownloadModel,
 * and a background thread writes it to a file. The main-thread handler then opens the package
 * installer or reports failure, so the button is only touched on the main thread. Each step reads
 * its settings from getArguments.
 */
package net.selvitra.ljl.laoguigu2.UpdateVersion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.selvitra.ljl.laoguigu2.MVP.Model.FileDownloadModel;
import net.selvitra.ljl.laoguigu2.R;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 版本更新对话框: 显示更新说明; 更新时下载apk到应用的下载目录, 经VersionFileProvider交给安装程序
 */
public class UpdateFragment extends DialogFragment {

    /**
     * Argument keys; the values travel in the Bundle, so they survive the fragment being
     * recreated.
     */
    private static final String IS_FORCE = "isForce";
    private static final String APK_URL = "apkUrl";
    private static final String APK_NAME = "apkName";
    private static final String ILLUSTRATE = "illustrate";
    private static final String PACKAGE_NAME = "packageName";

    /**
     * Carries results from the download callbacks and the writer thread back to the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Button update_ok;

    /**
     * isForce为true时不能取消; packageName + ".fileprovider"是VersionFileProvider的authority
     */
    public static void showFragment(FragmentActivity activity, boolean isForce, String apkUrl, String apkName, String illustrate, String packageName) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FORCE, isForce);
        args.putString(APK_URL, apkUrl);
        args.putString(APK_NAME, apkName);
        args.putString(ILLUSTRATE, illustrate);
        args.putString(PACKAGE_NAME, packageName);
        fragment.setArguments(args);
        // A forced update also cannot be dismissed with back or an outside tap.
        fragment.setCancelable(!isForce);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        ((TextView) view.findViewById(R.id.update_notes)).setText(getArguments().getString(ILLUSTRATE));
        Button update_cancel = view.findViewById(R.id.update_cancel);
        // The cancel button is hidden for a forced update, leaving updating as the only way out.
        update_cancel.setVisibility(getArguments().getBoolean(IS_FORCE) ? View.GONE : View.VISIBLE);
        update_cancel.setOnClickListener(v -> dismiss());
        update_ok = view.findViewById(R.id.update_ok);
        update_ok.setOnClickListener(v -> download());
        return view;
    }

    private void download() {
        // Disabled while downloading, so a second tap cannot start a second download.
        update_ok.setEnabled(false);
        update_ok.setText("正在下载...");
        // The application context outlives this dialog, so the callbacks can still toast and start
        // the installer with it.
        final Context context = requireContext().getApplicationContext();
        // The file lands in the app's external downloads folder as apkName plus .apk; apkName app2
        // gives app2.apk.
        final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getArguments().getString(APK_NAME) + ".apk");
        final String authority = getArguments().getString(PACKAGE_NAME) + ".fileprovider";
        new FileDownloadModel().loadData(getArguments().getString(APK_URL), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply or an empty body counts as failure, and nothing is written.
                if (!response.isSuccessful() || response.body() == null) {
                    mHandler.post(() -> failed(context));
                    return;
                }
                // 读取和写文件不在主线程
                new Thread(() -> {
                    try {
                        // The body is the download itself, so it is read here off the main thread.
                        save(response.body().byteStream(), apk);
                        mHandler.post(() -> install(context, apk, authority));
                    } catch (IOException e) {
                        e.printStackTrace();
                        mHandler.post(() -> failed(context));
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mHandler.post(() -> failed(context));
            }
        });
    }

    private static void save(InputStream in, File file) throws IOException {
        // Creates the downloads folder if it is missing; an existing file with the same name is
        // overwritten by the stream below.
        file.getParentFile().mkdirs();
        // try-with-resources closes both the response stream and the file, also when a read or
        // write throws.
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    private void install(Context context, File apk, String authority) {
        // From Android 7.0 a file URI cannot be passed to another app, so a content URI from the
        // provider is used; older versions take the plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? VersionFileProvider.getUriForFile(context, authority, apk) : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the intent starts from the application context, and the read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        update_ok.setEnabled(true);
        update_ok.setText("安装");
        // After a download the button reinstalls the same file without fetching it again, which
        // matters for a forced update, whose dialog stays open.
        update_ok.setOnClickListener(v -> install(context, apk, authority));
        // Only an optional update closes itself. State loss is allowed because this runs from a
        // posted callback, possibly after the activity has saved its state.
        if (!getArguments().getBoolean(IS_FORCE)) {
            dismissAllowingStateLoss();
        }
    }

    private void failed(Context context) {
        Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
        update_ok.setEnabled(true);
        // The button returns to its start state so the user can retry; a tap calls download again.
        update_ok.setText("立即更新");
    }
}
