/*
 * Shows one book's details and its comments, with a buy button floating in an indefinite snackbar.
 * initData reads the book id and starts two requests: booksidObserver fills the header views and
 * keeps the catalog text, and the comment observer hands the list to the adapter. Scrolling the
 * comment list down hides the snackbar, and any other scroll shows it again. A click leads either
 * to the order screen, only when logged in, or to the catalog screen with the stored catalog text.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sun.easysnackbar.EasySnackBar;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.BooksidBean;
import net.selvitra.ljl.laoguigu2.Bean.BooksidEntity;
import net.selvitra.ljl.laoguigu2.Bean.CommentsSelectEntity;
import net.selvitra.ljl.laoguigu2.Bean.UsercommentsBean;
import net.selvitra.ljl.laoguigu2.MVP.Model.BooksidModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.CommentModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Booksid;
import net.selvitra.ljl.laoguigu2.MVP.contract.CommentsSelect;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.CollapsibleTextView;
import net.selvitra.ljl.laoguigu2.UI.widget.WindowBar;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.adapter.BookCommentAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class BuyBookActivity extends BaseActivity implements View.OnClickListener {

  private CollapsibleTextView describ;
  private TextView press;
  private TextView buy_count;
  private BookCommentAdapter mSummarizedAdapter;
  private TextView name;
  private TextView author;
  private TextView money;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private ConstraintLayout mHeaderView;
  ArrayList<UsercommentsBean> commentlist = new ArrayList<>();
  private LinearLayout mTargetLayout;
  private ImageView thumb;
  EasySnackBar easySnackBar;
  private ImageView catalog;
  int bookid;
  /**
   * Starts empty and is set only when the details request succeeds, so opening the catalog before
   * that passes an empty string.
   */
  private String catalogStr="";
  @Override protected void initView() {
    WindowBar.StatusBarLightMode(this);
    thumb = findViewById(R.id.thumb);
    name = findViewById(R.id.name);
    ImageView finish = findViewById(R.id.finish);
    finish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    author = findViewById(R.id.author);
    press = findViewById(R.id.press);
    describ = findViewById(R.id.describ);
    buy_count = findViewById(R.id.buy_count);
    money = findViewById(R.id.money);
    thumb.bringToFront();
    RecyclerView mRecyclerView = findViewById(R.id.fg_menu_rcy);
    mSwipeRefreshLayout = findViewById(R.id.listview);
    catalog = findViewById(R.id.catalog);
    mSummarizedAdapter = new BookCommentAdapter(R.layout.book_comment_list);
    mSummarizedAdapter.setHeaderAndEmpty(true);
    mSummarizedAdapter.setEnableLoadMore(true);
    // Sets a static flag in ConstantUtil, so the value lasts beyond this screen.
    ConstantUtil.firstLoad = true;
    mRecyclerView.setAdapter(mSummarizedAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addOnScrollListener(loadingMoreListener);
    catalog.setOnClickListener(this);
    // easySnackBar is created only here, and onResume and the scroll listener call it on the
    // assumption that this has already run.
    btnBook();
  }

  @Override protected void initData() {
    super.initData();
    // A missing extra gives 0, which is only logged; both requests below still receive it.
    bookid = getIntent().getIntExtra("bookid", 0);
    if (bookid == 0) {
      Log.e("==", "无需操作数据");
    }
    Log.e("btn", bookid + "==");
    Booksid.Model model = new BooksidModel();
    model.loadData(bookid, booksidObserver);
    CommentsSelect.Model commentmodel = new CommentModel();
    // Requests comments for this book, with 2, "1" and "1000" passed as they stand; the result
    // goes to the comment observer.
    commentmodel.loadData(2, bookid, "1", "1000", comment);
  }

  @Override protected void initResume() {
    super.initResume();
    // Re-running initData sends both requests again, so the details and comments are refreshed
    // each time initResume fires.
    initData();
  }

  private void btnBook() {
    View view = getWindow().getDecorView();
    // Inflates layout_custom as the snackbar's content; LENGTH_INDEFINITE keeps it up until the
    // scroll listener dismisses it.
    View contentView = EasySnackBar.convertToContentView(view, R.layout.layout_custom);
    easySnackBar = EasySnackBar.make(view, contentView, Snackbar.LENGTH_INDEFINITE, false);
    // 设置点击事件
    Button layoutRipple = contentView.findViewById(R.id.buybook);
    layoutRipple.setOnClickListener(this);
    easySnackBar.show();
  }

  private NetAllObserver booksidObserver = new NetAllObserver<BooksidEntity>(
      AppApplication.currentActivity(), true) {
    @Override public void onHandle(BooksidEntity baseEntity) {
      // Only a "200" status updates the views, and only the first element of the data list is used
      // as the book.
      if (baseEntity.getStatus().equals("200")) {
        BooksidBean booksidBean = baseEntity.getData().get(0);
        Glide.with(BuyBookActivity.this).load(booksidBean.getThumb()).into(thumb);
        name.setText(booksidBean.getName());
        author.setText("作者:" + baseEntity.getData().get(0).getAuthor());
        press.setText(booksidBean.getPress());
        describ.setFullString(booksidBean.getDescrib());
        buy_count.setText("已经有" + booksidBean.getBuy_count() + "人购买");
        money.setText(booksidBean.getMoneyInt() + "元");
        // Kept for the catalog click in onClick.
        catalogStr=booksidBean.getCatalog();
        Log.e("btn", baseEntity.getData().size() + "==");
      }
    }
  };
  private NetAllObserver comment = new NetAllObserver<CommentsSelectEntity>() {
    @Override public void onHandle(CommentsSelectEntity baseEntity) {
      if (baseEntity.getStatus().equals("200")) {
        commentlist = baseEntity.getData();
        mSummarizedAdapter.setNewData(baseEntity.getData());
      }
    }
  };

  @Override protected void onResume() {
    super.onResume();
    // Shows the snackbar again whenever the activity comes back to the foreground, since scrolling
    // may have dismissed it.
    easySnackBar.show();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_buy_book;
  }

  private RecyclerView.OnScrollListener loadingMoreListener =
      new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          // dy > 0 means the user scrolled down the list; a dy of 0 or less, including a purely
          // horizontal scroll, shows the bar.
          if (dy > 0) {
            easySnackBar.dismiss();
          } else {
            easySnackBar.show();
          }
        }
      };

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.buybook:
        // Without a login the click does nothing.
        if(SharedPreferencesUtil.LoginUtil.getLogin()) {
          JumpUtils.goOrderDetailActivity(this, bookid);
        }
        break;
      case R.id.catalog:
        JumpUtils.goBookCatalogActivity(this,catalogStr);
        break;
      default:
        break;
    }
  }
}
