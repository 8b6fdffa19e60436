/*
 * Binds question records awaiting review into a BaseQuickAdapter list, filling labelled text
 * fields and registering the delete view as a child click target.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.QuestionTeacBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;

public class QuestionTeacAuditAdapter extends BaseQuickAdapter<QuestionTeacBean, BaseViewHolder> {
    public QuestionTeacAuditAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Delete taps reach the adapter's item-child click listener along with the row position.
     */
    @Override
    protected void convert(BaseViewHolder helper, final QuestionTeacBean item) {
        //添加子控件的点击事件
        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.date,item.getDate());
        helper.setText(R.id.examine,item.getExamine());
        helper.setText(R.id.name,item.getName());
        // Title and synopsis are Unicode-decoded before display; the other fields are shown as
        // received, with a fixed label prefix.
        helper.setText(R.id.title,"标题:"+StringUnicodeTool.unicodetoString(item.getTitle()));
        helper.setText(R.id.synopsis,"内容:"+StringUnicodeTool.unicodetoString(item.getSynopsis()));
        helper.setText(R.id.phone,"电话:"+item.getPhone());
        helper.setText(R.id.content,"审核详情:"+item.getContent());
    }
}
