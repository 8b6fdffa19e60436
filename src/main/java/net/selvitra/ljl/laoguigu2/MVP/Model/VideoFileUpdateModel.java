/*
 * Uploads video files together with their descriptive fields as form data. Both overloads get the
 * MaRetrofit instance for "updownFile", clear earlier file data, add name, isOpen, synopsis and
 * videoType, attach the list of file paths and call URL_addVideoProblems. The second overload also
 * sends a vId. The composed observable is kept in a public field and subscribed to the caller's
 * observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.VideoUpdateEntity;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class VideoFileUpdateModel {
    /**
     * Holds the observable of the latest upload; either overload replaces it.
     */
    public Observable<VideoUpdateEntity> observable;//基类请求数据

    /**
     * Sends no vId. Use the overload below when a vId must go with the upload.
     */
    public void loadData( List<String> file,String name, String isOpen,  String synopsis, String videoType,NetAllObserver netAllObserver) {
        UrlServiceInterface loginService = MaRetrofit.getInstance("updownFile")
                .removeFileData()//在添加文件传递参数前调用本方法，可以移除掉之前的文件
                .addFileData(ConstantUtil.name,name)
                .addFileData(ConstantUtil.isOpen,isOpen)
                .addFileData("synopsis",synopsis)
                .addFileData(ConstantUtil.videoType,videoType)
                .setFileNames(file)//传由我处理好的的文件地址的List
                .getUrlServiceInterface();
        this.observable = loginService.URL_addVideoProblems().compose(RxSchedulers.<VideoUpdateEntity>ioMain());
        observable.subscribe(netAllObserver);


    }
    /**
     * Builds the same request as the overload above, plus a vId field added among the text fields.
     */
    public void loadData( List<String> file,String name, String isOpen,int vId,  String synopsis, String videoType,NetAllObserver netAllObserver) {
        UrlServiceInterface loginService = MaRetrofit.getInstance("updownFile")
                .removeFileData()//在添加文件传递参数前调用本方法，可以移除掉之前的文件
                .addFileData(ConstantUtil.name,name)
                .addFileData(ConstantUtil.isOpen,isOpen)
                .addFileData("synopsis",synopsis)
                .addFileData(ConstantUtil.vId,""+vId)
                .addFileData(ConstantUtil.videoType,videoType)
                .setFileNames(file)//传由我处理好的的文件地址的List
                .getUrlServiceInterface();
        this.observable = loginService.URL_addVideoProblems().compose(RxSchedulers.<VideoUpdateEntity>ioMain());
        observable.subscribe(netAllObserver);


    }
}
