/*
 * Fills one book comment row per UsercommentsBean. The commenter's name and avatar URL come from
 * the nested user object, while the date and content come from the comment itself. Glide loads the
 * avatar into commentheadimg asynchronously.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.UsercommentsBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 图书评论适配器
 */

public class BookCommentAdapter extends BaseQuickAdapter<UsercommentsBean, BaseViewHolder> {
    public BookCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsercommentsBean item) {
        // 获取ui实例
        ImageView commentheadimg = helper.getView(R.id.commentheadimg);
        TextView commentname = helper.getView(R.id.commentname);
        TextView commentdate = helper.getView(R.id.commentdate);
        TextView commentcontent = helper.getView(R.id.commentcontent);
        // 设置数据
        commentname.setText(item.getUser().getName()); // 名字
        commentdate.setText(item.getDate()); // 日期
        commentcontent.setText(item.getContent());
        // 设置头像
        Glide.with(AppApplication.getInstance()).load(item.getUser().getHeadimgurl()).into(commentheadimg);
    }
}
