/*
 * Stores business users and their licenses in a Room database, as one flat `user` row per user and
 * separate `license` rows that point back to a user through `userId`. The nested address,
 * settings, wallet and wallet-statistics beans are spread over fixed column groups when written.
 * On read, those groups are rebuilt, and a group whose columns are all NULL comes back as a null
 * object. Writes go through five adapters built once in the constructor, and each write runs in
 * its own transaction. The user-with-licenses read fetches the user row first, then loads the
 * matching licenses with a second, batched query inside the same transaction, matching each
 * license's `userId` against the user's `phone`.
 */
package com.eltaria.massage.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltaria.massage.bean.AddressBean;
import com.eltaria.massage.bean.BusinessInfoBean;
import com.eltaria.massage.bean.LicenseBean;
import com.eltaria.massage.bean.MoneyStatisBean;
import com.eltaria.massage.bean.UserSetBean;
import com.eltaria.massage.bean.UserWithLicense;
import com.eltaria.massage.bean.WalletBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every DAO call goes through the single database handle below, so all reads, writes and
 * transactions of this class run against that one RoomDatabase.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database that runs every query, cursor and transaction here; the constructor also binds
   * each adapter to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole user rows with INSERT OR REPLACE, so on a uniqueness conflict SQLite drops the
   * existing row and writes the new one instead of failing.
   */
  private final EntityInsertionAdapter<BusinessInfoBean> __insertionAdapterOfBusinessInfoBean;

  /**
   * Writes license rows with INSERT OR REPLACE, so a license that clashes on a unique key replaces
   * the stored one rather than raising an error.
   */
  private final EntityInsertionAdapter<LicenseBean> __insertionAdapterOfLicenseBean;

  /**
   * Deletes a user row by matching its phone column; no other field of the bean takes part in the
   * match.
   */
  private final EntityDeletionOrUpdateAdapter<BusinessInfoBean> __deletionAdapterOfBusinessInfoBean;

  /**
   * Deletes a license row by matching its licenseId column; the userId and URL of the bean are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<LicenseBean> __deletionAdapterOfLicenseBean;

  /**
   * Rewrites every column of the user row found by phone, using UPDATE OR ABORT, so a constraint
   * failure aborts the statement and raises an exception.
   */
  private final EntityDeletionOrUpdateAdapter<BusinessInfoBean> __updateAdapterOfBusinessInfoBean;

  /**
   * Each adapter pairs a fixed SQL string with a bind method that fills the ? placeholders by
   * 1-based position, so the order of the bind calls must match the order of the column list in
   * that SQL. Reordering one without the other would shift values into the wrong columns.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusinessInfoBean = new EntityInsertionAdapter<BusinessInfoBean>(__db) {
      @Override
      public String createQuery() {
        // The 26 placeholders fall into groups: 1 to 7 hold the top-level strings, 8 to 13 the
        // address, 14 to 19 the user settings, 20 to 24 the wallet amounts, and 25 to 26 the
        // wallet statistics.
        return "INSERT OR REPLACE INTO `user` (`phone`,`avatar`,`businessLicense`,`contactName`,`name`,`brand`,`alipayAccount`,`address`,`city`,`district`,`province`,`latitude`,`longitude`,`account`,`accountName`,`alipayUserid`,`wechatOpenid`,`bankcardId`,`withdrawMethod`,`available`,`balance`,`credit`,`debit`,`frozen`,`unsettlement`,`withdraw`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessInfoBean value) {
        // Each field is bound as SQL NULL when its getter returns null, so the column reads back
        // as NULL and the readers below can tell the value was absent.
        if (value.getPhone() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhone());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getBusinessLicense() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessLicense());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrand());
        }
        if (value.getAlipayAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlipayAccount());
        }
        // The address is spread over columns 8 to 13. A null AddressBean writes NULL into all six,
        // and the readers then see an all-NULL group and rebuild the address as null.
        final AddressBean _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getAddress() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getAddress());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getCity());
          }
          if (_tmpAddress.getDistrict() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getDistrict());
          }
          if (_tmpAddress.getProvince() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getProvince());
          }
          if (_tmpAddress.getLatitude() == null) {
            stmt.bindNull(12);
          } else {
            // Latitude and longitude are Strings in the bean, so they are stored as text, not as
            // numbers.
            stmt.bindString(12, _tmpAddress.getLatitude());
          }
          if (_tmpAddress.getLongitude() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAddress.getLongitude());
          }
        } else {
          // Without a nested address, all six of its slots still need a value, so NULL is bound
          // into each one.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The user settings fill columns 14 to 19. The last of them is numeric, while the first
        // five are strings.
        final UserSetBean _tmpUserSet = value.getUserSet();
        if (_tmpUserSet != null) {
          if (_tmpUserSet.getAccount() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUserSet.getAccount());
          }
          if (_tmpUserSet.getAccountName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUserSet.getAccountName());
          }
          if (_tmpUserSet.getAlipayUserid() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpUserSet.getAlipayUserid());
          }
          if (_tmpUserSet.getWechatOpenid() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUserSet.getWechatOpenid());
          }
          if (_tmpUserSet.getBankcardId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUserSet.getBankcardId());
          }
          if (_tmpUserSet.getWithdrawMethod() == null) {
            stmt.bindNull(19);
          } else {
            // withdrawMethod is an Integer, unboxed and widened to long for bindLong; the null
            // check above comes first, because unboxing a null would throw.
            stmt.bindLong(19, _tmpUserSet.getWithdrawMethod());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Wallet amounts fill columns 20 to 24, and its nested statistics fill 25 to 26. With a
        // null wallet all seven are NULL. With a wallet whose statistics are null, only 25 and 26
        // are NULL.
        final WalletBean _tmpWallet = value.getWallet();
        if (_tmpWallet != null) {
          if (_tmpWallet.getAvailable() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpWallet.getAvailable());
          }
          if (_tmpWallet.getBalance() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpWallet.getBalance());
          }
          if (_tmpWallet.getCredit() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpWallet.getCredit());
          }
          if (_tmpWallet.getDebit() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpWallet.getDebit());
          }
          if (_tmpWallet.getFrozen() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpWallet.getFrozen());
          }
          // The statistics are a second level of nesting inside the wallet, so their null check
          // sits inside the wallet branch.
          final MoneyStatisBean _tmpStatis = _tmpWallet.getStatis();
          if (_tmpStatis != null) {
            if (_tmpStatis.getUnsettlement() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpStatis.getUnsettlement());
            }
            if (_tmpStatis.getWithdraw() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpStatis.getWithdraw());
            }
          } else {
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
        } else {
          // A missing wallet also clears the two statistics slots, since they belong to the same
          // nested group.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
      }
    };
    // License rows keep three string columns, bound in the same order as the column list:
    // licenseId, userId, licenseUrl.
    this.__insertionAdapterOfLicenseBean = new EntityInsertionAdapter<LicenseBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `license` (`licenseId`,`userId`,`licenseUrl`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LicenseBean value) {
        if (value.getLicenseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLicenseId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLicenseUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLicenseUrl());
        }
      }
    };
    // Binds just the first placeholder from the bean's phone, because the DELETE statement filters
    // on that one column.
    this.__deletionAdapterOfBusinessInfoBean = new EntityDeletionOrUpdateAdapter<BusinessInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `phone` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessInfoBean value) {
        // With a null phone the statement compares `phone = NULL`, which SQL treats as not true,
        // so no row is removed.
        if (value.getPhone() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhone());
        }
      }
    };
    // Removes a license by its licenseId. A null id binds NULL, and because `= NULL` is not true
    // in SQL, that matches no row.
    this.__deletionAdapterOfLicenseBean = new EntityDeletionOrUpdateAdapter<LicenseBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `license` WHERE `licenseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LicenseBean value) {
        if (value.getLicenseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLicenseId());
        }
      }
    };
    // The update statement sets all 26 user columns and locates the row through a 27th
    // placeholder.
    this.__updateAdapterOfBusinessInfoBean = new EntityDeletionOrUpdateAdapter<BusinessInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Both the SET phone and the WHERE phone come from the same getter. The row is therefore
        // found by the bean's current phone, and that key is written back unchanged.
        return "UPDATE OR ABORT `user` SET `phone` = ?,`avatar` = ?,`businessLicense` = ?,`contactName` = ?,`name` = ?,`brand` = ?,`alipayAccount` = ?,`address` = ?,`city` = ?,`district` = ?,`province` = ?,`latitude` = ?,`longitude` = ?,`account` = ?,`accountName` = ?,`alipayUserid` = ?,`wechatOpenid` = ?,`bankcardId` = ?,`withdrawMethod` = ?,`available` = ?,`balance` = ?,`credit` = ?,`debit` = ?,`frozen` = ?,`unsettlement` = ?,`withdraw` = ? WHERE `phone` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessInfoBean value) {
        // Slots 1 to 26 are filled exactly as in the insertion adapter, so the two bind methods
        // must stay in step with their own SQL strings.
        if (value.getPhone() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhone());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getBusinessLicense() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessLicense());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrand());
        }
        if (value.getAlipayAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlipayAccount());
        }
        final AddressBean _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getAddress() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getAddress());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getCity());
          }
          if (_tmpAddress.getDistrict() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getDistrict());
          }
          if (_tmpAddress.getProvince() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getProvince());
          }
          if (_tmpAddress.getLatitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getLatitude());
          }
          if (_tmpAddress.getLongitude() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAddress.getLongitude());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final UserSetBean _tmpUserSet = value.getUserSet();
        if (_tmpUserSet != null) {
          if (_tmpUserSet.getAccount() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUserSet.getAccount());
          }
          if (_tmpUserSet.getAccountName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUserSet.getAccountName());
          }
          if (_tmpUserSet.getAlipayUserid() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpUserSet.getAlipayUserid());
          }
          if (_tmpUserSet.getWechatOpenid() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUserSet.getWechatOpenid());
          }
          if (_tmpUserSet.getBankcardId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUserSet.getBankcardId());
          }
          if (_tmpUserSet.getWithdrawMethod() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpUserSet.getWithdrawMethod());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final WalletBean _tmpWallet = value.getWallet();
        if (_tmpWallet != null) {
          if (_tmpWallet.getAvailable() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpWallet.getAvailable());
          }
          if (_tmpWallet.getBalance() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpWallet.getBalance());
          }
          if (_tmpWallet.getCredit() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpWallet.getCredit());
          }
          if (_tmpWallet.getDebit() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpWallet.getDebit());
          }
          if (_tmpWallet.getFrozen() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpWallet.getFrozen());
          }
          final MoneyStatisBean _tmpStatis = _tmpWallet.getStatis();
          if (_tmpStatis != null) {
            if (_tmpStatis.getUnsettlement() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpStatis.getUnsettlement());
            }
            if (_tmpStatis.getWithdraw() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpStatis.getWithdraw());
            }
          } else {
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The 27th placeholder is the WHERE key, bound from the phone a second time.
        if (value.getPhone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPhone());
        }
      }
    };
  }

  /**
   * Runs the insert inside a transaction. If insertAndReturnId throws, setTransactionSuccessful is
   * skipped, and endTransaction in finally rolls the write back. The result is the row id SQLite
   * reports for the written row. assertNotSuspendingTransaction rejects this blocking call while a
   * suspending transaction is active on the database.
   */
  @Override
  public long insert(final BusinessInfoBean businessInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBusinessInfoBean.insertAndReturnId(businessInfoBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the beans of the list one after another inside a single transaction. If one of them
   * throws, none of the list is kept. An empty list commits a transaction that changed nothing.
   */
  @Override
  public void insertLicense(final ArrayList<LicenseBean> licenseBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLicenseBean.insert(licenseBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs the DELETE for this one bean. Its count of removed rows is discarded, so a caller
   * cannot tell whether a row matched.
   */
  @Override
  public void delete(final BusinessInfoBean businessInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBusinessInfoBean.handle(businessInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs one DELETE per bean, each keyed by licenseId. All of them share a single
   * transaction, so a failure partway rolls back the earlier deletions too.
   */
  @Override
  public void deleteLicenses(final List<LicenseBean> licenseBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLicenseBean.handleMultiple(licenseBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A bean whose phone matches no row leaves the table unchanged and raises no error. A constraint
   * failure under OR ABORT throws instead, and the transaction then ends without being marked
   * successful.
   */
  @Override
  public void update(final BusinessInfoBean businessInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBusinessInfoBean.handle(businessInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole user table without a transaction. The statement is taken from the
   * RoomSQLiteQuery pool with zero arguments and handed back in finally. The false flag asks
   * DBUtil for the cursor as the query returns it, without a copy.
   */
  @Override
  public List<BusinessInfoBean> getUsers() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // when a name is missing, so a table lacking one of these columns fails here, before any row
      // is mapped.
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBusinessLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "businessLicense");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfAlipayAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "alipayAccount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAlipayUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "alipayUserid");
      final int _cursorIndexOfWechatOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatOpenid");
      final int _cursorIndexOfBankcardId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankcardId");
      final int _cursorIndexOfWithdrawMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawMethod");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfDebit = CursorUtil.getColumnIndexOrThrow(_cursor, "debit");
      final int _cursorIndexOfFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "frozen");
      final int _cursorIndexOfUnsettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "unsettlement");
      final int _cursorIndexOfWithdraw = CursorUtil.getColumnIndexOrThrow(_cursor, "withdraw");
      // The list is sized from the row count. An empty table yields an empty list, not null.
      final List<BusinessInfoBean> _result = new ArrayList<BusinessInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusinessInfoBean _item;
        final String _tmpPhone;
        // Plain string columns are copied directly, and a NULL column gives a null field.
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpBusinessLicense;
        _tmpBusinessLicense = _cursor.getString(_cursorIndexOfBusinessLicense);
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        final String _tmpAlipayAccount;
        _tmpAlipayAccount = _cursor.getString(_cursorIndexOfAlipayAccount);
        final AddressBean _tmpAddress;
        // The address is built only when at least one of its six columns is non-NULL. For example,
        // a row with just city set gives an AddressBean holding that city and five nulls. An
        // AddressBean written with all fields null comes back as a null address, not an empty
        // bean.
        if (((_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfDistrict)) && (_cursor.isNull(_cursorIndexOfProvince)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpAddress = null;
        } else {
          final String _tmpAddress_1;
          _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpDistrict;
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
          final String _tmpProvince;
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
          final String _tmpLatitude;
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          final String _tmpLongitude;
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          _tmpAddress = new AddressBean(_tmpAddress_1,_tmpCity,_tmpDistrict,_tmpProvince,_tmpLatitude,_tmpLongitude);
        }
        // No column of `user` holds this list, so every user read here gets null for it, whatever
        // the bean held when it was written.
        final ArrayList<String> _tmpOtherLicense = null;
        final UserSetBean _tmpUserSet;
        // The settings group follows the same all-NULL rule over its six columns, withdrawMethod
        // included.
        if (((_cursor.isNull(_cursorIndexOfAccount)) && (_cursor.isNull(_cursorIndexOfAccountName)) && (_cursor.isNull(_cursorIndexOfAlipayUserid)) && (_cursor.isNull(_cursorIndexOfWechatOpenid)) && (_cursor.isNull(_cursorIndexOfBankcardId)) && (_cursor.isNull(_cursorIndexOfWithdrawMethod)))) {
          _tmpUserSet = null;
        } else {
          final String _tmpAccount;
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
          final String _tmpAccountName;
          _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
          final String _tmpAlipayUserid;
          _tmpAlipayUserid = _cursor.getString(_cursorIndexOfAlipayUserid);
          final String _tmpWechatOpenid;
          _tmpWechatOpenid = _cursor.getString(_cursorIndexOfWechatOpenid);
          final String _tmpBankcardId;
          _tmpBankcardId = _cursor.getString(_cursorIndexOfBankcardId);
          final Integer _tmpWithdrawMethod;
          // getInt returns a primitive, so the NULL check comes first; it keeps an absent withdraw
          // method as null rather than turning it into a number.
          if (_cursor.isNull(_cursorIndexOfWithdrawMethod)) {
            _tmpWithdrawMethod = null;
          } else {
            _tmpWithdrawMethod = _cursor.getInt(_cursorIndexOfWithdrawMethod);
          }
          _tmpUserSet = new UserSetBean(_tmpAccount,_tmpAccountName,_tmpAlipayUserid,_tmpWechatOpenid,_tmpBankcardId,_tmpWithdrawMethod);
        }
        final WalletBean _tmpWallet;
        // The wallet is null only when all seven columns are NULL, including the two statistics
        // columns. For example, a row with just the withdraw column set still gives a WalletBean
        // with five null amounts and a MoneyStatisBean that holds the withdraw value.
        if (((_cursor.isNull(_cursorIndexOfAvailable)) && (_cursor.isNull(_cursorIndexOfBalance)) && (_cursor.isNull(_cursorIndexOfCredit)) && (_cursor.isNull(_cursorIndexOfDebit)) && (_cursor.isNull(_cursorIndexOfFrozen)) && (_cursor.isNull(_cursorIndexOfUnsettlement)) && (_cursor.isNull(_cursorIndexOfWithdraw)))) {
          _tmpWallet = null;
        } else {
          final String _tmpAvailable;
          _tmpAvailable = _cursor.getString(_cursorIndexOfAvailable);
          final String _tmpBalance;
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
          final String _tmpCredit;
          _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
          final String _tmpDebit;
          _tmpDebit = _cursor.getString(_cursorIndexOfDebit);
          final String _tmpFrozen;
          _tmpFrozen = _cursor.getString(_cursorIndexOfFrozen);
          final MoneyStatisBean _tmpStatis;
          // The statistics get their own all-NULL check inside the wallet branch, so a wallet can
          // exist while its statistics are null.
          if (((_cursor.isNull(_cursorIndexOfUnsettlement)) && (_cursor.isNull(_cursorIndexOfWithdraw)))) {
            _tmpStatis = null;
          } else {
            final String _tmpUnsettlement;
            _tmpUnsettlement = _cursor.getString(_cursorIndexOfUnsettlement);
            final String _tmpWithdraw;
            _tmpWithdraw = _cursor.getString(_cursorIndexOfWithdraw);
            _tmpStatis = new MoneyStatisBean(_tmpUnsettlement,_tmpWithdraw);
          }
          _tmpWallet = new WalletBean(_tmpAvailable,_tmpBalance,_tmpCredit,_tmpDebit,_tmpFrozen,_tmpStatis);
        }
        // The arguments must follow the order of the BusinessInfoBean constructor: the seven
        // top-level strings, the address, the other-license list, the settings and the wallet.
        _item = new BusinessInfoBean(_tmpPhone,_tmpAvatar,_tmpBusinessLicense,_tmpContactName,_tmpName,_tmpBrand,_tmpAlipayAccount,_tmpAddress,_tmpOtherLicense,_tmpUserSet,_tmpWallet);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping a row throws, so
      // neither stays open after an error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the phone as the single argument. A null phone binds NULL, which matches no row under
   * `=`, so the method returns null.
   */
  @Override
  public BusinessInfoBean getUsersByPhone(final String phone) {
    final String _sql = "SELECT * FROM user WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBusinessLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "businessLicense");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfAlipayAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "alipayAccount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAlipayUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "alipayUserid");
      final int _cursorIndexOfWechatOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatOpenid");
      final int _cursorIndexOfBankcardId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankcardId");
      final int _cursorIndexOfWithdrawMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawMethod");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfDebit = CursorUtil.getColumnIndexOrThrow(_cursor, "debit");
      final int _cursorIndexOfFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "frozen");
      final int _cursorIndexOfUnsettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "unsettlement");
      final int _cursorIndexOfWithdraw = CursorUtil.getColumnIndexOrThrow(_cursor, "withdraw");
      final BusinessInfoBean _result;
      // moveToFirst reads just the first matching row. If no row matches, the result is null, and
      // any further rows that share the phone are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpBusinessLicense;
        _tmpBusinessLicense = _cursor.getString(_cursorIndexOfBusinessLicense);
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        final String _tmpAlipayAccount;
        _tmpAlipayAccount = _cursor.getString(_cursorIndexOfAlipayAccount);
        final AddressBean _tmpAddress;
        if (((_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfDistrict)) && (_cursor.isNull(_cursorIndexOfProvince)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpAddress = null;
        } else {
          final String _tmpAddress_1;
          _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpDistrict;
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
          final String _tmpProvince;
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
          final String _tmpLatitude;
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          final String _tmpLongitude;
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          _tmpAddress = new AddressBean(_tmpAddress_1,_tmpCity,_tmpDistrict,_tmpProvince,_tmpLatitude,_tmpLongitude);
        }
        final ArrayList<String> _tmpOtherLicense = null;
        final UserSetBean _tmpUserSet;
        if (((_cursor.isNull(_cursorIndexOfAccount)) && (_cursor.isNull(_cursorIndexOfAccountName)) && (_cursor.isNull(_cursorIndexOfAlipayUserid)) && (_cursor.isNull(_cursorIndexOfWechatOpenid)) && (_cursor.isNull(_cursorIndexOfBankcardId)) && (_cursor.isNull(_cursorIndexOfWithdrawMethod)))) {
          _tmpUserSet = null;
        } else {
          final String _tmpAccount;
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
          final String _tmpAccountName;
          _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
          final String _tmpAlipayUserid;
          _tmpAlipayUserid = _cursor.getString(_cursorIndexOfAlipayUserid);
          final String _tmpWechatOpenid;
          _tmpWechatOpenid = _cursor.getString(_cursorIndexOfWechatOpenid);
          final String _tmpBankcardId;
          _tmpBankcardId = _cursor.getString(_cursorIndexOfBankcardId);
          final Integer _tmpWithdrawMethod;
          if (_cursor.isNull(_cursorIndexOfWithdrawMethod)) {
            _tmpWithdrawMethod = null;
          } else {
            _tmpWithdrawMethod = _cursor.getInt(_cursorIndexOfWithdrawMethod);
          }
          _tmpUserSet = new UserSetBean(_tmpAccount,_tmpAccountName,_tmpAlipayUserid,_tmpWechatOpenid,_tmpBankcardId,_tmpWithdrawMethod);
        }
        final WalletBean _tmpWallet;
        if (((_cursor.isNull(_cursorIndexOfAvailable)) && (_cursor.isNull(_cursorIndexOfBalance)) && (_cursor.isNull(_cursorIndexOfCredit)) && (_cursor.isNull(_cursorIndexOfDebit)) && (_cursor.isNull(_cursorIndexOfFrozen)) && (_cursor.isNull(_cursorIndexOfUnsettlement)) && (_cursor.isNull(_cursorIndexOfWithdraw)))) {
          _tmpWallet = null;
        } else {
          final String _tmpAvailable;
          _tmpAvailable = _cursor.getString(_cursorIndexOfAvailable);
          final String _tmpBalance;
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
          final String _tmpCredit;
          _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
          final String _tmpDebit;
          _tmpDebit = _cursor.getString(_cursorIndexOfDebit);
          final String _tmpFrozen;
          _tmpFrozen = _cursor.getString(_cursorIndexOfFrozen);
          final MoneyStatisBean _tmpStatis;
          if (((_cursor.isNull(_cursorIndexOfUnsettlement)) && (_cursor.isNull(_cursorIndexOfWithdraw)))) {
            _tmpStatis = null;
          } else {
            final String _tmpUnsettlement;
            _tmpUnsettlement = _cursor.getString(_cursorIndexOfUnsettlement);
            final String _tmpWithdraw;
            _tmpWithdraw = _cursor.getString(_cursorIndexOfWithdraw);
            _tmpStatis = new MoneyStatisBean(_tmpUnsettlement,_tmpWithdraw);
          }
          _tmpWallet = new WalletBean(_tmpAvailable,_tmpBalance,_tmpCredit,_tmpDebit,_tmpFrozen,_tmpStatis);
        }
        // The row is rebuilt in the same way as in getUsers, including the null other-license list
        // and the all-NULL group rules.
        _result = new BusinessInfoBean(_tmpPhone,_tmpAvatar,_tmpBusinessLicense,_tmpContactName,_tmpName,_tmpBrand,_tmpAlipayAccount,_tmpAddress,_tmpOtherLicense,_tmpUserSet,_tmpWallet);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the licenses whose userId equals the argument, in cursor order. No match gives an
   * empty list, and a null argument binds NULL, which matches nothing.
   */
  @Override
  public List<LicenseBean> getLicenses(final String userId) {
    final String _sql = "SELECT * FROM license WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseUrl");
      // The list is sized from the row count, and each row becomes one LicenseBean built from its
      // three string columns.
      final List<LicenseBean> _result = new ArrayList<LicenseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LicenseBean _item;
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpLicenseUrl;
        _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        _item = new LicenseBean(_tmpLicenseId,_tmpUserId,_tmpLicenseUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The user query and the follow-up license query run in one transaction, so the two reads see
   * the same database state. The true flag, unlike the plain reads, lets DBUtil hand back a copied
   * cursor.
   */
  @Override
  public UserWithLicense getUsersWithLicenseByPhone(final String phone) {
    final String _sql = "SELECT * FROM user WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        final int _cursorIndexOfBusinessLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "businessLicense");
        final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
        final int _cursorIndexOfAlipayAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "alipayAccount");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
        final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
        final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
        final int _cursorIndexOfAlipayUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "alipayUserid");
        final int _cursorIndexOfWechatOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatOpenid");
        final int _cursorIndexOfBankcardId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankcardId");
        final int _cursorIndexOfWithdrawMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawMethod");
        final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
        final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
        final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
        final int _cursorIndexOfDebit = CursorUtil.getColumnIndexOrThrow(_cursor, "debit");
        final int _cursorIndexOfFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "frozen");
        final int _cursorIndexOfUnsettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "unsettlement");
        final int _cursorIndexOfWithdraw = CursorUtil.getColumnIndexOrThrow(_cursor, "withdraw");
        // The first pass over the cursor maps each phone value to an empty list. Rows that share a
        // phone share one list, and no entity is built yet.
        final ArrayMap<String, ArrayList<LicenseBean>> _collectionLicenses = new ArrayMap<String, ArrayList<LicenseBean>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPhone);
          ArrayList<LicenseBean> _tmpRelation = _collectionLicenses.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<LicenseBean>();
            _collectionLicenses.put(_tmpKey, _tmpRelation);
          }
        }
        // The cursor is moved back before the first row after the key-collecting pass, and
        // moveToFirst below then reads row one for mapping.
        _cursor.moveToPosition(-1);
        // This fills the lists in the map in place with the license rows whose userId equals one
        // of the collected phones.
        __fetchRelationshiplicenseAscomEltariaMassageBeanLicenseBean(_collectionLicenses);
        final UserWithLicense _result;
        if(_cursor.moveToFirst()) {
          final BusinessInfoBean _tmpUser;
          // The user bean is null only when all 26 columns of the row are NULL. Even then the
          // license list is still looked up and a UserWithLicense is returned.
          if (! (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfBusinessLicense) && _cursor.isNull(_cursorIndexOfContactName) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfAlipayAccount) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfAccountName) && _cursor.isNull(_cursorIndexOfAlipayUserid) && _cursor.isNull(_cursorIndexOfWechatOpenid) && _cursor.isNull(_cursorIndexOfBankcardId) && _cursor.isNull(_cursorIndexOfWithdrawMethod) && _cursor.isNull(_cursorIndexOfAvailable) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfDebit) && _cursor.isNull(_cursorIndexOfFrozen) && _cursor.isNull(_cursorIndexOfUnsettlement) && _cursor.isNull(_cursorIndexOfWithdraw))) {
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBusinessLicense;
            _tmpBusinessLicense = _cursor.getString(_cursorIndexOfBusinessLicense);
            final String _tmpContactName;
            _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpAlipayAccount;
            _tmpAlipayAccount = _cursor.getString(_cursorIndexOfAlipayAccount);
            final AddressBean _tmpAddress;
            if (((_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfDistrict)) && (_cursor.isNull(_cursorIndexOfProvince)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
              _tmpAddress = null;
            } else {
              final String _tmpAddress_1;
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpDistrict;
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
              final String _tmpProvince;
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
              final String _tmpLatitude;
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              final String _tmpLongitude;
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              _tmpAddress = new AddressBean(_tmpAddress_1,_tmpCity,_tmpDistrict,_tmpProvince,_tmpLatitude,_tmpLongitude);
            }
            // The other-license list has no column behind it, so this bean also gets null for it.
            final ArrayList<String> _tmpOtherLicense = null;
            final UserSetBean _tmpUserSet;
            if (((_cursor.isNull(_cursorIndexOfAccount)) && (_cursor.isNull(_cursorIndexOfAccountName)) && (_cursor.isNull(_cursorIndexOfAlipayUserid)) && (_cursor.isNull(_cursorIndexOfWechatOpenid)) && (_cursor.isNull(_cursorIndexOfBankcardId)) && (_cursor.isNull(_cursorIndexOfWithdrawMethod)))) {
              _tmpUserSet = null;
            } else {
              final String _tmpAccount;
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
              final String _tmpAccountName;
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
              final String _tmpAlipayUserid;
              _tmpAlipayUserid = _cursor.getString(_cursorIndexOfAlipayUserid);
              final String _tmpWechatOpenid;
              _tmpWechatOpenid = _cursor.getString(_cursorIndexOfWechatOpenid);
              final String _tmpBankcardId;
              _tmpBankcardId = _cursor.getString(_cursorIndexOfBankcardId);
              final Integer _tmpWithdrawMethod;
              if (_cursor.isNull(_cursorIndexOfWithdrawMethod)) {
                _tmpWithdrawMethod = null;
              } else {
                _tmpWithdrawMethod = _cursor.getInt(_cursorIndexOfWithdrawMethod);
              }
              _tmpUserSet = new UserSetBean(_tmpAccount,_tmpAccountName,_tmpAlipayUserid,_tmpWechatOpenid,_tmpBankcardId,_tmpWithdrawMethod);
            }
            final WalletBean _tmpWallet;
            if (((_cursor.isNull(_cursorIndexOfAvailable)) && (_cursor.isNull(_cursorIndexOfBalance)) && (_cursor.isNull(_cursorIndexOfCredit)) && (_cursor.isNull(_cursorIndexOfDebit)) && (_cursor.isNull(_cursorIndexOfFrozen)) && (_cursor.isNull(_cursorIndexOfUnsettlement)) && (_cursor.isNull(_cursorIndexOfWithdraw)))) {
              _tmpWallet = null;
            } else {
              final String _tmpAvailable;
              _tmpAvailable = _cursor.getString(_cursorIndexOfAvailable);
              final String _tmpBalance;
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
              final String _tmpCredit;
              _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
              final String _tmpDebit;
              _tmpDebit = _cursor.getString(_cursorIndexOfDebit);
              final String _tmpFrozen;
              _tmpFrozen = _cursor.getString(_cursorIndexOfFrozen);
              final MoneyStatisBean _tmpStatis;
              if (((_cursor.isNull(_cursorIndexOfUnsettlement)) && (_cursor.isNull(_cursorIndexOfWithdraw)))) {
                _tmpStatis = null;
              } else {
                final String _tmpUnsettlement;
                _tmpUnsettlement = _cursor.getString(_cursorIndexOfUnsettlement);
                final String _tmpWithdraw;
                _tmpWithdraw = _cursor.getString(_cursorIndexOfWithdraw);
                _tmpStatis = new MoneyStatisBean(_tmpUnsettlement,_tmpWithdraw);
              }
              _tmpWallet = new WalletBean(_tmpAvailable,_tmpBalance,_tmpCredit,_tmpDebit,_tmpFrozen,_tmpStatis);
            }
            _tmpUser = new BusinessInfoBean(_tmpPhone,_tmpAvatar,_tmpBusinessLicense,_tmpContactName,_tmpName,_tmpBrand,_tmpAlipayAccount,_tmpAddress,_tmpOtherLicense,_tmpUserSet,_tmpWallet);
          } else {
            _tmpUser = null;
          }
          // The lookup key is the phone column again, so it finds the same list the first pass
          // created. With a null phone, the first pass stored a null key, but the IN query bound
          // NULL and matched nothing, so the list stays empty.
          final ArrayList<LicenseBean> _tmpLicensesCollection = _collectionLicenses.get(_cursor.getString(_cursorIndexOfPhone));
          // A missing entry is replaced by a new empty list, so the result holds a non-null
          // license list whenever a row was found.
          final ArrayList<LicenseBean> _tmpLicenses = _tmpLicensesCollection != null ? _tmpLicensesCollection : new ArrayList<>();
          _result = new UserWithLicense(_tmpUser,_tmpLicenses);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the result is fully built. The outer
        // finally then ends it, and for a read that simply releases it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the lists in the given map, whose keys are user phones, with license rows whose userId
   * equals a key. It works in place and returns nothing.
   */
  private void __fetchRelationshiplicenseAscomEltariaMassageBeanLicenseBean(
      final ArrayMap<String, ArrayList<LicenseBean>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map would give an IN clause with no placeholders, so the method returns before
    // building any query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters per statement, so a larger map is split into
    // chunks of RoomDatabase.MAX_BIND_PARAMETER_CNT keys. Each chunk is passed to a recursive
    // call. For example, with that limit plus one keys, the first full chunk is queried inside the
    // loop, and the single leftover key goes in the call after it.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<LicenseBean>> _tmpInnerMap = new ArrayMap<String, ArrayList<LicenseBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk maps hold the same list objects as the caller's map, so licenses added during
        // a recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplicenseAscomEltariaMassageBeanLicenseBean(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<LicenseBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Keys left over after the last full chunk still need their own query, so a partial chunk is
      // flushed here.
      if (_tmpIndex > 0) {
        __fetchRelationshiplicenseAscomEltariaMassageBeanLicenseBean(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN clause with one placeholder per key, for example `IN (?,?,?)` for three keys,
    // so the argument count equals the key count.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `licenseId`,`userId`,`licenseUrl` FROM `license` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, starting at position 1, and a null key is bound
    // as NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If the key column is missing, no row can be
      // matched, so the lists are left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndex(_cursor, "licenseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndex(_cursor, "licenseUrl");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A license row goes into the list of the user whose phone equals its userId. Rows whose
        // userId is not a key in this map are skipped.
        ArrayList<LicenseBean> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LicenseBean _item_1;
          final String _tmpLicenseId;
          // Each column is optional here. A position of -1 leaves that field of the LicenseBean
          // null rather than failing.
          if (_cursorIndexOfLicenseId == -1) {
            _tmpLicenseId = null;
          } else {
            _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
          }
          final String _tmpUserId;
          if (_cursorIndexOfUserId == -1) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpLicenseUrl;
          if (_cursorIndexOfLicenseUrl == -1) {
            _tmpLicenseUrl = null;
          } else {
            _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
          }
          _item_1 = new LicenseBean(_tmpLicenseId,_tmpUserId,_tmpLicenseUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if building a LicenseBean throws, so the query's resources are
      // not held after an error.
      _cursor.close();
    }
  }
}
