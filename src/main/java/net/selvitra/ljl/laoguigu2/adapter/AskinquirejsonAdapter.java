package net.selvitra.ljl.laoguigu2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.AskBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;

/**
 * 问答列表适配器
 */
public class AskinquirejsonAdapter extends BaseQuickAdapter<AskBean, BaseViewHolder> {
    public AskinquirejsonAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The title comes as unicode escapes, as QAWriteActivity sends it.
     */
    @Override
    protected void convert(BaseViewHolder helper, AskBean item) {
        helper.setText(R.id.qatitle, StringUnicodeTool.unicodetoString(item.getTitle()))
                .setText(R.id.headname, item.getName())
                .setText(R.id.qadate, item.getDate())
                .setText(R.id.qaperson, item.getPerson() + "个人回答");
    }
}
