package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface Watchadd {

    public interface View {

    }

    public interface Model {

        /**
         * Adds a watch for the given id. The outcome is delivered to netAll.
         */
        void loadData( String id,  NetAllObserver netAll);

    }

    public interface Presenter {



    }

}
