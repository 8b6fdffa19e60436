/*
 * Shows a book list under a banner image. initView builds the list on an adapter over the shared
 * bookListBeans list. The first time the fragment becomes visible with that list empty, it
 * requests the books. The response observer refills bookListBeans, refreshes the adapter and
 * stretches the list view to fit every row. Tapping a row passes the whole list and the tapped
 * position to the buy screen, and tapping the banner opens a web page.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.music.player.lib.util.MusicUtils;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.BookListBean;
import net.selvitra.ljl.laoguigu2.Bean.BooksEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.BooksAllModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.BookAll;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseFragment;
import net.selvitra.ljl.laoguigu2.UI.widget.ListViewScroll;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.adapter.BookListAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class BookFragment extends BaseFragment implements View.OnClickListener{


    ListViewScroll bookListView;
    BookListAdapter bookListAdapter;
    /**
     * One list instance is shared by the adapter, the row click listener and the response
     * observer, so it is changed in place and never replaced.
     */
    List<BookListBean> bookListBeans = new ArrayList<>();
    private ImageView booktaobao;

    AdapterView.OnItemClickListener mListener =new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            JumpUtils.goBuyBookActivity(getContext(),bookListBeans,position);
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = View.inflate(context, R.layout.indexbookcategorytitle, null);

        bookListView=layout.findViewById(R.id.booklist);
        booktaobao=layout.findViewById(R.id.booktaobao);

        int mScreenWidth =MusicUtils.getInstance().getScreenWidth(context);
        // The banner height is the screen width less 30dp of margin, at a 16:9 ratio with integer
        // division; on a 1080 px screen at density 3, (1080 - 90) * 9 / 16 gives 556.
        int itemHeight = ((mScreenWidth - MusicUtils.getInstance().dpToPxInt(context, 30)) * 9) / 16;

        booktaobao.getLayoutParams().height =itemHeight;
        booktaobao.setOnClickListener(this);

        // The same drawable covers loading, a null source and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.banner_2)
                .fallback(R.mipmap.banner_2)
                .error(R.mipmap.banner_2);

        Glide.with(this)
                .load("https://images.example/app/booksimg/bannerbook.png")
                .apply(options)
                .into(booktaobao);

        bookListAdapter=new BookListAdapter(context,bookListBeans);
        bookListView.setAdapter(bookListAdapter);

        bookListView.setOnItemClickListener(mListener);
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A request is made only when the fragment becomes visible and the list is still empty, so
        // a visit after a successful load makes no request, while an empty result leads to a new
        // request on the next visit.
        if(isVisibleToUser&&bookListBeans.size()<=0) {
            this.initdatas();
        }
    }

    private void initdatas(){
        BookAll.Model model=new BooksAllModel();
        model.loadData(Booksobserver);

    }

    NetAllObserver Booksobserver= new NetAllObserver<BooksEntity>() {
        @Override
        public void onHandle(BooksEntity baseEntity) {
            // The status is compared as a string; any other status leaves the current list and
            // height untouched.
            if(baseEntity.getStatus().equals("200")){
                // A second request sent before the first answered brings the same books, so each
                // answer replaces the list.
                bookListBeans.clear();
                for(int n=0;n<baseEntity.getData().size();n++){
                    bookListBeans.add(baseEntity.getData().get(n));
                }
                bookListAdapter.notifyDataSetChanged();
                ViewGroup.LayoutParams layoutParams=bookListView.getLayoutParams();
                // The list height is set to 480 px per row so every row is laid out at once; 5
                // books give 2400 px.
                layoutParams.height=bookListBeans.size()*480;
                bookListView.setLayoutParams(layoutParams);
            }
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.booktaobao:
                JumpUtils.goWebViewActivity(AppApplication.currentActivity(),"https://item.taobao.com/item.htm?ft=t&id=626165906078");
                break;
        }
    }
}
