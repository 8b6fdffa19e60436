package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface VipPrice {

    public interface View {

    }

    public interface Model {

        /**
         * Request parameters go out as given. The result arrives only through netAll, and only
         * once its status is "200".
         */
        void loadData( int listenDeviceState,  String equipment_plug_button_,  String equipment_plug_button_function_1,  String equipment_plug_button_function_2,  String equipment_plug_button_function_3,  String equipment_plug_button_function_4, NetAllObserver netAll);

    }

    public interface Presenter {



    }

}
