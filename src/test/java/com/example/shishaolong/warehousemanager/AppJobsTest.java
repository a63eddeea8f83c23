/*
 * Drives the app's jobs end to end under Robolectric, with the real database behind AdminDao and
 * GoodsDao. Each flow starts from the launcher intent, logs in, and moves screen to screen by
 * building the next activity from the intent the previous one started. Test data is put in
 * straight through the DAOs. Results are checked both on screen (toasts, list rows, field text)
 * and back in the database. The tests rely on each one starting with only the seeded admin, id 1;
 * the helpers at the bottom hide the Robolectric steps for starting activities, filling list rows
 * and passing results back.
 */
package com.example.shishaolong.warehousemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.shishaolong.warehousemanager.common.SystemConst;
import com.example.shishaolong.warehousemanager.dao.AdminDao;
import com.example.shishaolong.warehousemanager.dao.GoodsDao;
import com.example.shishaolong.warehousemanager.entity.AdminEntity;
import com.example.shishaolong.warehousemanager.entity.GoodsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The app's jobs, each driven through its screens as a user reaches them (see ../shared/jobs.md). */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Matches the yyyy-MM-dd HH:mm:ss shape, e.g. 2026-01-01 08:00:00. Only the shape is checked
     * because the app stamps the current time.
     */
    private static final String DATE = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built once per test instance from that test's application, so each test's DAOs work on that
     * test's database.
     */
    private final AdminDao adminDao = new AdminDao(context);
    private final GoodsDao goodsDao = new GoodsDao(context);

    // The app's start and the login job; README names this test as the way to start the app.
    @Test
    public void launcherOpensLoginAndFirstAdminLogsIn() {
        // The seeded admin goes through the real login button. The screen must finish and pass
        // admin id 1 to the main page.
        LoginActivity login = login("admin", "admin");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(SystemConst.ADMIN_ENTITY_ID, -1));
    }

    @Test
    public void loginRejectsEmptyFieldsAndWrongPair() {
        // An empty password gets the empty-field message. A real name with a wrong password gets a
        // different message, and neither case closes the screen.
        LoginActivity login = login("admin", "");
        assertEquals("用户名、密码均不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login = login("admin", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void ownPageShowsAdminAndOpensItsScreens() {
        // The seeded values sex 1 and level 1 show as 男 and 超级管理员.
        UserMainActivity page = ownPage("admin", "admin");
        assertEquals("admin", text(page, R.id.user_main_admin_name_value));
        assertEquals("男", text(page, R.id.user_main_admin_sex_value));
        assertEquals("超级管理员", text(page, R.id.user_main_admin_level_value));
        assertTrue(text(page, R.id.user_main_admin_add_date_value).matches(DATE));
        page.findViewById(R.id.user_main_goods_manage_btn).performClick();
        next(page, GoodsActivity.class);
        page.findViewById(R.id.user_main_admin_manage_btn).performClick();
        next(page, AdminActivity.class);
    }

    @Test
    public void ownPageHidesAdminManageForOrdinaryAdmin() {
        // Sex 2 and level 2 are non-1 values, so this admin reads as female and ordinary, and the
        // admin-manage button is hidden.
        adminDao.add(admin("li", "pw", 2, 2));
        UserMainActivity page = ownPage("li", "pw");
        assertEquals("女", text(page, R.id.user_main_admin_sex_value));
        assertEquals("普通管理员", text(page, R.id.user_main_admin_level_value));
        assertEquals(View.GONE, page.findViewById(R.id.user_main_admin_manage_btn).getVisibility());
    }

    @Test
    public void goodsListChecksAndTakesCheckedGoodsOut() {
        // These three goods get ids 1 to 3, and the list shows them in that order, so row 1 is b.
        for (String name : new String[]{"a", "b", "c"}) {
            goodsDao.add(goods(name));
        }
        GoodsActivity goods = goodsList();
        ListView list = goods.findViewById(R.id.gooods_listView);
        assertEquals("b", rowText(list, 1, R.id.name_textView));
        assertEquals("buyer-b", rowText(list, 1, R.id.person_textView));
        // The date column shows the fixed storage date set by goods().
        assertEquals("2026-01-01 08:00:00", rowText(list, 1, R.id.date_textView));

        // With nothing checked, take-out is refused with a prompt and nothing is removed.
        goods.findViewById(R.id.out_warehouse).performClick();
        assertEquals("请先选择出库货物。", ShadowToast.getTextOfLatestToast());
        goods.findViewById(R.id.all_sel).performClick();
        assertTrue(rowChecked(list, 2, R.id.checkbox1));
        goods.findViewById(R.id.all_unsel).performClick();
        assertFalse(rowChecked(list, 2, R.id.checkbox1));

        // two neighbouring rows checked: the second must not be skipped after the first goes
        tap(list, 0);
        // Rows 0 and 1 end up checked. Row 2 is tapped twice, so it toggles back off, which leaves
        // 2 goods to take out and only c remaining.
        tap(list, 1);
        tap(list, 2);
        tap(list, 2);
        goods.findViewById(R.id.out_warehouse).performClick();
        assertEquals("本次2个货物，出库成功！", ShadowToast.getTextOfLatestToast());
        // The taken-out rows leave both the adapter and the database.
        assertEquals(1, list.getAdapter().getCount());
        List<GoodsEntity> left = goodsDao.findAll();
        assertEquals(1, left.size());
        assertEquals("c", left.get(0).getName());
    }

    @Test
    public void goodsTakenInShowInList() {
        // Starts with no goods, so the new goods is row 0 and the first record found.
        GoodsActivity goods = goodsList();
        ListView list = goods.findViewById(R.id.gooods_listView);
        titleButton(goods).performClick();
        GoodsAddActivity add = next(goods, GoodsAddActivity.class);
        // A new form fills both dates with the current time.
        assertTrue(text(add, R.id.storage_date_value).matches(DATE));
        assertTrue(text(add, R.id.modify_date_value).matches(DATE));
        setText(add, R.id.goots_waste_name_value, "tea");
        setText(add, R.id.buyer_name_value, "wang");
        // The row count is checked only after saveAndReturn hands the form's result back to the
        // list.
        saveAndReturn(add, goods);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("tea", goodsDao.findAll().get(0).getName());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("wang", rowText(list, 0, R.id.person_textView));
    }

    @Test
    public void goodsEditedFromLongPressUpdateTheirRow() {
        goodsDao.add(goods("a"));
        goodsDao.add(goods("b"));
        GoodsActivity goods = goodsList();
        ListView list = goods.findViewById(R.id.gooods_listView);
        // Long-pressing row 1 (goods b, id 2) opens the same form in edit mode with b's fields
        // filled in.
        GoodsAddActivity edit = longPress(goods, list, 1, GoodsAddActivity.class);
        assertEquals("b", text(edit, R.id.goots_waste_name_value));
        assertEquals("describe-b", text(edit, R.id.goods_describle_value));
        setText(edit, R.id.goots_waste_name_value, "b2");
        saveAndReturn(edit, goods);
        // The save updates in place: there are still two rows, id 2 is renamed, the untouched
        // receiver is kept, and the modify date, null from goods(), is now set.
        assertEquals(2, goodsDao.findAll().size());
        GoodsEntity stored = goodsDao.findById(2);
        assertEquals("b2", stored.getName());
        assertEquals("receiver-b", stored.getReceivePerson());
        assertTrue(stored.getModifyDate().matches(DATE));
        assertEquals("b2", rowText(list, 1, R.id.name_textView));
        // every cursor opened on the way (the goods lookups included) is closed again
        assertFalse(ShadowCloseGuard.getErrors().toString().contains("AbstractCursor.close"));
    }

    @Test
    public void adminListChecksAndDeletesCheckedAdmins() {
        // li is ordinary (level 2) and wang is super (level 1). With the seeded admin in row 0
        // that makes three rows, and level shows per row.
        adminDao.add(admin("li", "pw", 1, 2));
        adminDao.add(admin("wang", "pw", 2, 1));
        AdminActivity admins = adminList();
        ListView list = admins.findViewById(R.id.admin_listView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("普通管理员", rowText(list, 1, R.id.admin_item_lever_value));
        assertEquals("超级管理员", rowText(list, 2, R.id.admin_item_lever_value));

        // Batch delete with nothing checked only shows a prompt.
        admins.findViewById(R.id.admin_list_batch_delete).performClick();
        assertEquals("请先选择。", ShadowToast.getTextOfLatestToast());
        admins.findViewById(R.id.admin_list_all_sel).performClick();
        assertTrue(rowChecked(list, 0, R.id.admin_item_checkBox));
        admins.findViewById(R.id.admin_list_all_unsel).performClick();
        assertFalse(rowChecked(list, 0, R.id.admin_item_checkBox));

        // This checks li and wang. The unchecked seeded admin is the only row left after the
        // delete.
        tap(list, 1);
        tap(list, 2);
        assertTrue(rowChecked(list, 1, R.id.admin_item_checkBox));
        admins.findViewById(R.id.admin_list_batch_delete).performClick();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, adminDao.findAll().size());
        assertEquals("admin", adminDao.findAll().get(0).getName());
    }

    @Test
    public void addedAdminShowsInListAndCanLogIn() {
        AdminActivity admins = adminList();
        ListView list = admins.findViewById(R.id.admin_listView);
        // On the admin list, the title button opens an empty admin form.
        titleButton(admins).performClick();
        AdminAddActivity add = next(admins, AdminAddActivity.class);
        setText(add, R.id.admin_name_value, "zhao");
        setText(add, R.id.admin_password_value, "secret");
        ((RadioButton) add.findViewById(R.id.admin_sex_woman)).setChecked(true);
        ((RadioButton) add.findViewById(R.id.admin_level_admin)).setChecked(true);
        saveAndReturn(add, admins);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("zhao", rowText(list, 1, R.id.admin_item_name));
        // The woman and ordinary radio choices are stored as sex 2 and level 2, and the typed name
        // and password find the row.
        AdminEntity stored = adminDao.findByNameAndPwd("zhao", "secret");
        assertEquals(2, stored.getSex());
        assertEquals(2, stored.getLevel());
        // A second login screen built from the launcher accepts the new pair.
        login("zhao", "secret");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminEditedFromLongPressIsUpdated() {
        // li is female and ordinary, so the edit form must preselect those two radio buttons.
        adminDao.add(admin("li", "pw", 2, 2));
        AdminActivity admins = adminList();
        ListView list = admins.findViewById(R.id.admin_listView);
        AdminAddActivity edit = longPress(admins, list, 1, AdminAddActivity.class);
        assertEquals("li", text(edit, R.id.admin_name_value));
        assertTrue(((RadioButton) edit.findViewById(R.id.admin_sex_woman)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.admin_level_admin)).isChecked());
        setText(edit, R.id.admin_password_value, "new");
        ((RadioButton) edit.findViewById(R.id.admin_level_super_admin)).setChecked(true);
        saveAndReturn(edit, admins);
        // Choosing super admin gives level 1, while sex 2 and the row count stay the same, which
        // shows that id 2 was updated, not a new row inserted.
        AdminEntity stored = adminDao.findById(2);
        assertEquals("new", stored.getPassword());
        assertEquals(1, stored.getLevel());
        assertEquals(2, stored.getSex());
        assertEquals(2, adminDao.findAll().size());
    }

    @Test
    public void ownInfoEditKeepsLevel() {
        UserMainActivity page = ownPage("admin", "admin");
        // Own-info editing reuses the admin form but disables both level buttons, so the level
        // cannot change.
        page.findViewById(R.id.user_main_modify_info_btn).performClick();
        AdminAddActivity edit = next(page, AdminAddActivity.class);
        assertEquals("admin", text(edit, R.id.admin_name_value));
        assertFalse(edit.findViewById(R.id.admin_level_admin).isEnabled());
        assertFalse(edit.findViewById(R.id.admin_level_super_admin).isEnabled());
        setText(edit, R.id.admin_name_value, "boss");
        // This flow is checked by the form closing and by the stored row 1, not by a result handed
        // back.
        titleButton(edit).performClick();
        assertTrue(edit.isFinishing());
        AdminEntity stored = adminDao.findById(1);
        assertEquals("boss", stored.getName());
        assertEquals(1, stored.getLevel());
        assertEquals(1, adminDao.findAll().size());
    }

    /**
     * Builds the login screen from the package's launch intent, which also checks that login is
     * the launcher entry. It then types both fields and clicks login.
     */
    private LoginActivity login(String name, String password) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through its start-up lifecycle, so the views exist before any
        // text is set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        setText(login, R.id.login_name_value, name);
        setText(login, R.id.login_password_value, password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /**
     * Fails unless the login started the main page.
     */
    private UserMainActivity ownPage(String name, String password) {
        return next(login(name, password), UserMainActivity.class);
    }

    private GoodsActivity goodsList() {
        UserMainActivity page = ownPage("admin", "admin");
        page.findViewById(R.id.user_main_goods_manage_btn).performClick();
        return next(page, GoodsActivity.class);
    }

    private AdminActivity adminList() {
        UserMainActivity page = ownPage("admin", "admin");
        page.findViewById(R.id.user_main_admin_manage_btn).performClick();
        return next(page, AdminActivity.class);
    }

    /**
     * Reads the intent the given activity started without taking it off the queue, checks its
     * target class, and builds that activity from it, so extras such as the admin id arrive as
     * they would in the app.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Rows must be populated before getChildAt returns them. The listener is called directly, with
     * position also passed as the row id.
     */
    private static <T extends Activity> T longPress(Activity from, ListView list, int position, Class<T> type) {
        shadowOf(list).populateItems();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        return next(from, type);
    }

    // Saves through the title bar's button, then hands the result back to the list that started it.
    private static void saveAndReturn(Activity form, Activity list) {
        titleButton(form).performClick();
        assertTrue(form.isFinishing());
        // Takes from the list the intent that opened the form. It then gives the list the form's
        // result code and data, as happens when the form returns.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(),
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /**
     * Finds the right button inside the title bar view, so forms and lists that both have a title
     * bar get their own button.
     */
    private static View titleButton(Activity activity) {
        return activity.findViewById(R.id.title_layout).findViewById(R.id.title_right_btn);
    }

    /**
     * Under Robolectric a ListView has no child rows until populateItems. The click then goes to
     * the list's item-click listener with id equal to position.
     */
    private static void tap(ListView list, int position) {
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * Reads a TextView in the given populated row; position counts from the first row.
     */
    private static String rowText(ListView list, int position, int id) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static boolean rowChecked(ListView list, int position, int id) {
        shadowOf(list).populateItems();
        return ((CheckBox) list.getChildAt(position).findViewById(id)).isChecked();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Casting to TextView lets this fill both editable fields and plain labels.
     */
    private static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Leaves id at 0 and both dates null; the DAO's add handles whatever else is stored.
     */
    private static AdminEntity admin(String name, String password, int sex, int level) {
        AdminEntity admin = new AdminEntity();
        admin.setName(name);
        admin.setPassword(password);
        admin.setSex(sex);
        admin.setLevel(level);
        return admin;
    }

    /**
     * Every text field comes from the name, e.g. goods("b") gives receiver-b, describe-b and
     * buyer-b. The storage date is fixed and the out and modify dates are left null, so rows can
     * be told apart.
     */
    private static GoodsEntity goods(String name) {
        GoodsEntity goods = new GoodsEntity();
        goods.setName(name);
        goods.setReceivePerson("receiver-" + name);
        goods.setDescribe("describe-" + name);
        goods.setBuyerName("buyer-" + name);
        goods.setStorageDate("2026-01-01 08:00:00");
        return goods;
    }
}
