package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.CatalogBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.adapter.CatalogAdapter;

public class BookCatalogActivity extends BaseActivity {
   ArrayList<CatalogBean> mCatalogBeans ;
  private CatalogAdapter mCatalogAdapter;

  @Override
  protected void initView() {
    RecyclerView mRecyclerView = findViewById(R.id.fg_menu_rcy);
    ImageView finish = findViewById(R.id.finish);
    finish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mCatalogAdapter = new CatalogAdapter(R.layout.book_catalog_list);
    mCatalogAdapter.setHeaderAndEmpty(true);
    mCatalogAdapter.setEnableLoadMore(true);
    mRecyclerView.setAdapter(mCatalogAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override protected void initData() {
    super.initData();
    mCatalogBeans = new ArrayList<>();
    String catalog = getIntent().getStringExtra("catalog");
    // Java's split drops trailing empty strings, so a string ending in "</#>" adds no blank entry,
    // while an empty string still yields one empty, non-chapter entry.
    String[] strlist = convertStrToArray(catalog);
    for (int i = 0; i < strlist.length; i++) {
      CatalogBean catalogBean = new CatalogBean();
      String resultstr = strlist[i]  ;
      int intIndex = resultstr.indexOf("章</*>");
      if (intIndex == -1) {
        catalogBean.setChap(false);
      } else {
        catalogBean.setChap(true);
      }
      Log.e("resultstr", resultstr + "==" + intIndex + "==");
      resultstr=strlist[i].replace("</*>","\t");
      catalogBean.setText( resultstr);
      mCatalogBeans.add(catalogBean);
    }
    Log.e("catalog", strlist.length + "===");
    Log.e("mCatalogBeans", mCatalogBeans + "===");
    mCatalogAdapter.setNewData(mCatalogBeans);
  }
  public String[] convertStrToArray(String str){
    return str.split("</#>"); //按"</#>"拆分出各条目录
  }
  @Override protected int getLayoutId() {
    return R.layout.activity_book_catalog;
  }
}
