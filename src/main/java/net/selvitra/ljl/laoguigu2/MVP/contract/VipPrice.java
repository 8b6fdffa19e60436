/*
 * Contract grouping empty View and Presenter interfaces with a Model that loads data by id,
 * payway, location and registration id, reporting to a NetAllObserver.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface VipPrice {

    public interface View {

    }

    public interface Model {

        void loadData( int id,  String payway,  String softway,  String latitude,  String longitude,  String registrationId, NetAllObserver netAll);

    }

    public interface Presenter {



    }

}
