/*
 * Contract with empty View and Presenter interfaces and a Model that loads data for a code,
 * reporting to a NetAllObserver.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface wxLogin {

    public interface View {

    }

    public interface Model {

        void loadData( String code,  NetAllObserver netAll);

    }

    public interface Presenter {



    }

}
