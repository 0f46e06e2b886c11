/*
 * Static wrappers for alias and tag operations. Each one builds a fresh TagAliasBean, sets an
 * action code, sets isAliasAction to mark the call as an alias or a tag operation, and adds the
 * alias or the tag set where one applies. It then passes the bean to the TagAliasOperatorHelper
 * singleton along with the application context and the helper's static sequence field. None of the
 * methods returns a result; each is void, and any outcome depends on the helper.
 */
package com.talralor.lemoncar.jpush;

import com.talralor.lemoncar.App;
import com.talralor.znlock.library.utils.L;

import java.util.Set;

public class JPushUtil {

    /**
     * 说明:设置别名
     */
    public static void setAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.alias = alias;
        L.i("zgy","别名："+tagAliasBean.alias);
        // True routes the bean as an alias operation; tags stay unset.
        tagAliasBean.isAliasAction = true;
        // Every wrapper in this class passes the same static sequence field as it stands, without
        // changing it here.
        TagAliasOperatorHelper.getInstance().handleAction(App.getApplication(), TagAliasOperatorHelper.sequence, tagAliasBean);

    }

    /**
     * 说明:删除别名
     */
    public static void deleteAlias(){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // No alias value is given; the delete carries only the action code and the alias flag.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(App.getApplication(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 说明:获取别名
     */
    public static void getAlias(){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // The fetched alias is not returned to the caller because this method is void.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_GET;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(App.getApplication(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 说明:设置标签
     */
    public static void setTag(Set<String> tags) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.tags = tags;
        // False marks a tag operation; the tag set itself is passed through without copying or
        // validation.
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(App.getApplication(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 说明:增加标签
     */
    public static void addTag(Set<String> tags) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Differs from setTag only in the action code, ACTION_ADD instead of ACTION_SET.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_ADD;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = false;

        TagAliasOperatorHelper.getInstance().handleAction(App.getApplication(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 说明:删除指定标签
     */
    public static void deleteTags(Set<String> tags){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Shares ACTION_DELETE with deleteAlias; the false flag is what makes this a tag deletion.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(App.getApplication(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 说明：甄别标签绑定状态
     */
    public static void checkTagBindState(Set<String> tags) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // The tags given are the ones whose binding state is checked.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_CHECK;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(App.getApplication(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
