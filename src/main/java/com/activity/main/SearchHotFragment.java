/*
 * Shows one list of search terms, filled either by the hot tab or by the saved search history,
 * switched by a RadioGroup. A single ArrayList backs the adapter: setHot and setHistory change it
 * in place and then notify the adapter. Tapping a row hands its term to the hosting
 * SearchActivity's beginSearch. The "tv" view deletes all saved history and is shown only on the
 * history tab when history exists.
 */
package com.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.db.DBUtil;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.model.buy.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHotFragment extends Fragment implements View.OnClickListener{
	private Context context;
	private ListView listview;
	private TextView tv;
	private RadioGroup radioGroup;
	/**
	 * The one list instance shared with the adapter; it must be changed in place, since a new list
	 * would not reach the adapter.
	 */
	private ArrayList<String> hot;
	private ChildAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = this.getActivity();
		// Injects the host activity, not this fragment, so the fragment's own views are looked up
		// in init.
		ViewUtils.inject(this.getActivity());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 
				FrameLayout.LayoutParams.MATCH_PARENT);
		// The inflated layout is wrapped in a frame that fills its parent, and is added by hand
		// because it is inflated with attachToRoot false.
		FrameLayout fl = new FrameLayout(context);
		fl.setLayoutParams(params);
		fl.addView(inflater.inflate(R.layout.activity_search_hot_fragment, container, false));
		init(fl);
		return fl;
	}
	
	private void init(FrameLayout fl){
		this.listview = (ListView) fl.findViewById(R.id.listview);
		this.radioGroup = (RadioGroup) fl.findViewById(R.id.radiogroup);
		this.tv = (TextView) fl.findViewById(R.id.tv);
		this.tv.setOnClickListener(this);
		initGroup();
		initListView();
	}

	private void initGroup(){
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The history case reloads the rows, then queries the table again to decide
				// whether to show the clear view; a DbException leaves list null, which hides it.
				List<SearchHistory> list = null;
				switch (checkedId) {
				case R.id.hot:
					setHot();
					tv.setVisibility(View.GONE);
					break;
				case R.id.history:
					setHistory();
					try {
						list = DBUtil.getListFromDB(context, SearchHistory.class);
					} catch (DbException e) {
						e.printStackTrace();
					}
					if (list == null||list.size()==0) {
						tv.setVisibility(View.GONE);
					}else{
						tv.setVisibility(View.VISIBLE);
					}
					break;

				default:
					break;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv:
			try {
				// A failed delete is only printed; the list is still reloaded from the database
				// and the clear view is hidden either way.
				DBUtil.deleteAll(context, SearchHistory.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			setHistory();
			tv.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	private void initListView(){
		// Starts empty, so no rows appear until a tab is checked.
		hot = new ArrayList<>();
		adapter = new ChildAdapter(context, hot);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes hot directly, because the adapter reads the same list.
				search(hot.get(position));
			}
		});
	}
	
	private void search(String search){
		// The cast requires the host to be SearchActivity; any other host throws
		// ClassCastException.
		SearchActivity activity = (SearchActivity)this.getActivity();
		activity.beginSearch(search);
	}


	private void setHot() {
		hot.clear();

		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 显示数据库的搜索历史
	 * */
	private void setHistory() {
       // A null result leaves the list empty; otherwise each record's searchContent is added in
       // the order returned.
       List<SearchHistory> searchHistories = DBUtil.getSearchHistories(context);
       hot.clear();
       if(searchHistories != null){           
           for (int i = 0; i < searchHistories.size(); i++) {
               hot.add(searchHistories.get(i).searchContent);
           }    
       }
       adapter.notifyDataSetChanged();
   }

	class ChildAdapter extends BaseAdapter{

		private LayoutInflater inflater= null;
		private ArrayList<String> hot;
		/**
		 * Caches a row's two text views so recycled rows skip findViewById.
		 */
		public class ViewHolder {
			TextView name;
			TextView num;
		}

		private Context context;
		public ChildAdapter(Context context,ArrayList<String> hot) {
			this.context = context;
			this.hot = hot;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return hot.size();
		}

		@Override
		public Object getItem(int pos) {
			return hot.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated and its holder stored as the tag; a recycled row reuses the
			// holder from its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.activity_search_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.num  = (TextView) convertView.findViewById(R.id.num);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.name.setText(hot.get(pos));
			// Rows are numbered from 1, so position 0 shows "1".
			holder.num.setText(""+(pos+1));
			return convertView;
		}
	}

}
