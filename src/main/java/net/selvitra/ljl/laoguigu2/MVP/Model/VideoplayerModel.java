/*
 * Loads one video's player data by id through the VideoPlayerContract.Model contract. The chain
 * calls addNewJSONObject, adds the id under the literal key "id", then gets the service, and the
 * response goes to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayerEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoPlayerContract;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class VideoplayerModel implements VideoPlayerContract.Model {
    /**
     * Public, and overwritten by each loadData call, so it refers only to the latest request.
     */
    public Observable<VideoPlayerEntity> observable;

    @Override
    public void loadData(int id, NetAllObserver observer) {
        UrlServiceInterface loginService = MaRetrofit.getInstance().addNewJSONObject().addJson("id", id).getUrlServiceInterface();
        observable = loginService.videoplayer().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
