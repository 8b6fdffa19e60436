/*
 * Lists catalog entries as single text rows. Chapter entries are drawn in fake bold and other
 * entries in normal weight, and each item's chapter flag is logged on every bind.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.text.TextPaint;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.CatalogBean;
import net.selvitra.ljl.laoguigu2.R;

public class CatalogAdapter extends BaseQuickAdapter<CatalogBean, BaseViewHolder> {
    public CatalogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogBean item) {
        TextView catalog = helper.getView(R.id.catalog);
        catalog.setText(item.getText());
        // 通过该方法获取的TextPaint跟踪TextView中相同的属性和状态
        TextPaint tp = catalog.getPaint();
        // Both branches set the flag explicitly. The paint belongs to a recycled TextView, so a
        // plain row would otherwise keep the bold style from an earlier chapter row.
        if(item.getisChap()){
            tp.setFakeBoldText(true);//设置字体加粗
        } else {
            tp.setFakeBoldText(false);
        }
        Log.e("==标题",""+item.getisChap());
    }
}
