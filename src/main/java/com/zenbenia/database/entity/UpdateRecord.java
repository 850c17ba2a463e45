/*
 * greenDAO maps each instance to one TUpdateManager row. CodeTable sets one update-code bit per
 * distinct tableName it finds, and reads updateTime and updateAddress from the TContract row only,
 * turning null into "".
 */
package com.zenbenia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 代码表更新记录 (TUpdateManager): one row per updated table.
 */
@Entity(nameInDb = "TUpdateManager")
public class UpdateRecord {

    @Id(autoincrement = true)
    private Long id;
    /**
     * CodeTable matches this with an exact, case-sensitive equals, so any other spelling counts as
     * no update.
     */
    private String tableName; // TCurrency, TExchange, TCommodity, TContract or TChargeCommodity
    private String updateTime; // 更新时间
    private String updateAddress; // 更新地址

    /**
     * Argument order matches the fields, because greenDAO's row reader builds records through this
     * constructor.
     */
    public UpdateRecord(Long id, String tableName, String updateTime, String updateAddress) {
        this.id = id;
        this.tableName = tableName;
        this.updateTime = updateTime;
        this.updateAddress = updateAddress;
    }

    public UpdateRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateAddress() {
        return this.updateAddress;
    }

    public void setUpdateAddress(String updateAddress) {
        this.updateAddress = updateAddress;
    }
}
