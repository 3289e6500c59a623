package com.model.buy;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One search word the user has searched for.
 */
@Table(name = "SearchHistory")
public class SearchHistory {
    @Id(column = "id")
    public int id;
    public String searchContent;
}
