/*
 * CodeTable.clearCodeTableInfo asks the cache to empty TCurrency by name, and its TUpdateManager
 * row sets the 1 bit of the update code.
 */
package com.zenbenia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 代码表币种 (TCurrency). The code only empties this table, so the entity holds its key alone.
 */
@Entity(nameInDb = "TCurrency")
public class CurrencyRecord {

    /**
     * Null until an insert assigns the row id.
     */
    @Id(autoincrement = true)
    private Long id;

    public CurrencyRecord(Long id) {
        this.id = id;
    }

    public CurrencyRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
