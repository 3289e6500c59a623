/*
 * Runs the search screen, which hosts one fragment in its frame layout. If it is started with a
 * "goodsClassId" extra, it opens on a SearchSortFragment for that class; otherwise it opens on
 * SearchHotFragment. A search starts from the button, the Enter key, or a fragment calling
 * beginSearch(String). A non-empty term is saved to history, then either a SearchSortFragment is
 * created with it or the term is handed to the existing one.
 */
package com.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privario.BaseActivity;
import com.db.DBUtil;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.model.buy.SearchHistory;

import tools.Utils;

/**
 * @Description: 搜索VIEW页
 */

public class SearchActivity extends BaseActivity implements View.OnClickListener{
	private Context context;
	/**
	 * Set lazily in beginSearch; the two setDefault methods use a local variable of the same name
	 * instead.
	 */
	private FragmentManager fm;
	private FragmentTransaction transaction;
	/**
	 * These two views are filled by ViewUtils.inject in onCreate.
	 */
	@ViewInject (R.id.search_prd_edt) private EditText edit;
	@ViewInject (R.id.search) private Button search;
	/**
	 * Once non-null, later searches update this fragment instead of replacing the frame's content.
	 */
	private SearchSortFragment searchSortFragment;
	private SearchHotFragment searchHotFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		context = this;
		// Injection follows setContentView so the annotated ids can be found in the layout.
		ViewUtils.inject(this);
		init();
	}
	
	
	private void init(){
		// -1 marks a missing extra, so a class id of -1 would be treated as absent.
		int goodsClassId = getIntent().getIntExtra("goodsClassId", -1);
		if (goodsClassId != -1) {
			setDefaultFragment2(goodsClassId);
		}else{
			setDefaultFragment();
		}
		initClick();
		setEditSearch();
	}
	
	/**
	 * 默认显示热门搜索页
	 */
	private void setDefaultFragment() {
		FragmentManager fm = getSupportFragmentManager();
		transaction = fm.beginTransaction();
		searchHotFragment = new SearchHotFragment();
		transaction.replace(R.id.framelayout, searchHotFragment);
		transaction.commit();
	}
	
	private void setDefaultFragment2(int goodsClassId) {
		FragmentManager fm = getSupportFragmentManager();
		transaction = fm.beginTransaction();
		searchSortFragment = new SearchSortFragment();
		Bundle bundle = new Bundle();
		// The class id reaches the fragment through its arguments under the same "goodsClassId"
		// key.
		bundle.putInt("goodsClassId", goodsClassId);
		searchSortFragment.setArguments(bundle);
		transaction.replace(R.id.framelayout, searchSortFragment);
		transaction.commit();
	}
	
	
	private void initClick(){
		search.setOnClickListener(this);
		TextView back = (TextView) this.findViewById(R.id.back);
    	back.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search:
			beginSearch();
			break;
		case R.id.back:
			// Hides the keyboard before finishing so it does not stay open over the previous
			// screen.
			Utils.closeInputKeyBoard(this);
			finish();
			break;

		default:
			break;
		}
		
	}
	
	
	
	
	
	private void setEditSearch(){
		
		edit.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the Enter key's down event is handled, so one press searches once rather
				// than on both down and up. Returning false for other keys lets typing go on as
				// usual.
				if(KeyEvent.KEYCODE_ENTER==keyCode&&event.getAction() == KeyEvent.ACTION_DOWN){
					Utils.closeInputKeyBoard(SearchActivity.this);
					beginSearch();
					return true;
				}else{
					return false;
				}
			}
		});
		
	}
	
	private void beginSearch() {
		// Trimmed, so a term of only spaces counts as empty and is ignored.
		String editString = edit.getText().toString().trim();
		beginSearch(editString);
	}



	/**
	 * Public so SearchHotFragment can start a search with a tapped entry.
	 */
	public void beginSearch(String editString) {
		if (!"".equals(editString)) {
			SearchHistory searchHistory = new SearchHistory();
			searchHistory.searchContent = editString;
			DBUtil.saveSearchHistory(searchHistory, context);
			
			if (fm == null) {
				fm = getSupportFragmentManager();
			}
			transaction = fm.beginTransaction();
			// The first search creates the fragment with the term in its arguments and replaces
			// the frame's content. Later searches, including any after a start with goodsClassId,
			// pass the term through setSearchContent and commit an empty transaction.
			if (searchSortFragment==null) {
				searchSortFragment = new SearchSortFragment();
				Bundle bundle = new Bundle();
				bundle.putString("searchContent", ""+editString);
				searchSortFragment.setArguments(bundle);
				transaction.replace(R.id.framelayout, searchSortFragment);
			}else{
				searchSortFragment.setSearchContent(""+editString);
			}

			transaction.commit();
			
		}
	}
}
