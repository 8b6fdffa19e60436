/*
 * Downloads from a caller-given URL using a Retrofit Call rather than an Observable, with the
 * instance obtained by a named getInstance overload.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class FileDownloadModel {
    public void loadData(String fileUrl, Callback observer) {
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance("downLoadFile")
                .getUrlServiceInterface();
        Call<ResponseBody> call= urlServiceInterface.downloadFileWithDynamicUrlAsync(fileUrl);
        // enqueue returns at once; the Callback receives the outcome.
        call.enqueue(observer);
    }


}
