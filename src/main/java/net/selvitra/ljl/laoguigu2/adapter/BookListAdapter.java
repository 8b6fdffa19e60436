/*
 * Backs a classic AdapterView with a list of BookListBean that is kept by reference, not copied.
 * getCount reports zero for a null list. getItem and getItemId map straight to the list index, and
 * getView builds each book row from the bean at that position. Changes the owner makes to the
 * shared list appear once the owner calls notifyDataSetChanged.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.BookListBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class BookListAdapter  extends BaseAdapter {
    List<BookListBean> videoListBeansList;
    Context mContext;
    public BookListAdapter(Context context, List<BookListBean> bookListBeans) {
        mContext = context;
        videoListBeansList = bookListBeans;
    }
    @Override
    public int getCount() {
        return videoListBeansList == null ? 0 : videoListBeansList.size();
    }
    @Override
    public Object getItem(int position) {
        return videoListBeansList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh book_item row on each call. attachToRoot is false because the
        // AdapterView adds the returned view to the parent itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.book_item, parent, false);

        ImageView bookimg = v.findViewById(R.id.bookimg);
        TextView booktitle = v.findViewById(R.id.booktitle);
        TextView titile = v.findViewById(R.id.titile);
        TextView describ = v.findViewById(R.id.describ);
        TextView money = v.findViewById(R.id.money);
        bookimg.setScaleType(ImageView.ScaleType.FIT_XY);
        // The placeholder, fallback and error images are all the book mipmap. So the cover looks
        // the same while loading, when the thumb URL is null, and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.book)
                .fallback(R.mipmap.book)
                .error(R.mipmap.book);
        Glide.with(AppApplication.getInstance()).load((videoListBeansList.get(position).getThumb()))
                .apply(options)
                .into(bookimg);
        booktitle.setText(videoListBeansList.get(position).getName());
        titile.setText(videoListBeansList.get(position).getTitle());
        describ.setText(videoListBeansList.get(position).getDescrib());
        // The integer price gets the 元 suffix; for example, 25 is shown as "25元".
        money.setText(videoListBeansList.get(position).getMoneyInt()+"元");
        return v;
    }
}
