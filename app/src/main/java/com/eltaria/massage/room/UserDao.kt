/*
 * Declares Room access to business_info users and their business_license rows, linked by matching
 * phone to account_phone. insert returns the new row id. getUsersByPhone and
 * getUsersWithLicenseByPhone return null when no user row matches.
 */
package com.eltaria.massage.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.eltaria.massage.bean.BusinessInfoBean
import com.eltaria.massage.bean.LicenseBean
import com.eltaria.massage.bean.UserWithLicense

@Dao
interface UserDao {

    /**
     * Each read of users runs the query again and returns every stored row.
     */
    @get:Query("SELECT * FROM business_info")
    val users: List<BusinessInfoBean>

    @Insert
    fun insert(bean: BusinessInfoBean) : Long
    @Update
    fun update(bean: BusinessInfoBean)
    @Delete
    fun delete(bean: BusinessInfoBean)
    /**
     * Null when no row has this phone, as on a first login.
     */
    @Query("SELECT * FROM business_info WHERE phone = :phone")
    fun getUsersByPhone(phone: String) : BusinessInfoBean?

    @Insert
    fun insertLicense(bean: ArrayList<LicenseBean>)

    @Delete
    fun deleteLicenses(bean:List<LicenseBean>)
    @Query("SELECT * FROM business_license WHERE account_phone = :phone")
    fun getLicenses(phone: String) : List<LicenseBean>


    @Transaction
    @Query("select * from business_info where phone = :phone")
    fun getUsersWithLicenseByPhone(phone: String):UserWithLicense?


}
