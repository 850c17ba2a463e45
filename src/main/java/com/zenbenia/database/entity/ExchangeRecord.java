/*
 * CodeTable.clearCodeTableInfo asks the cache to empty TExchange by name, and its TUpdateManager
 * row sets the 2 bit of the update code.
 */
package com.zenbenia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 代码表交易所 (TExchange). The code only empties this table, so the entity holds its key alone.
 */
@Entity(nameInDb = "TExchange")
public class ExchangeRecord {

    /**
     * Null until an insert assigns the row id.
     */
    @Id(autoincrement = true)
    private Long id;

    public ExchangeRecord(Long id) {
        this.id = id;
    }

    public ExchangeRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
