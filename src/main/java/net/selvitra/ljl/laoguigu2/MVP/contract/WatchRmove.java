package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface WatchRmove {

    public interface View {

    }

    public interface Model {

        /**
         * Removes the watch for the given id. The outcome is delivered to netAll.
         */
        void loadData( String id, NetAllObserver netAll);

    }

    public interface Presenter {



    }

}
