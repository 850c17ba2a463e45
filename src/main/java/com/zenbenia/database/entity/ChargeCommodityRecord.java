/*
 * CodeTable.clearCodeTableInfo asks the cache to empty TChargeCommodity by name, and its
 * TUpdateManager row sets the 16 bit of the update code.
 */
package com.zenbenia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 代码表收费品种 (TChargeCommodity). The code only empties this table, so the entity holds its key alone.
 */
@Entity(nameInDb = "TChargeCommodity")
public class ChargeCommodityRecord {

    /**
     * Null until an insert assigns the row id.
     */
    @Id(autoincrement = true)
    private Long id;

    public ChargeCommodityRecord(Long id) {
        this.id = id;
    }

    public ChargeCommodityRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
