package com.model.buy;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 搜索记录
 */
@Table(name = "SearchHistory")
public class SearchHistory {
    @Id
    public int id;
    public String searchContent;
}
