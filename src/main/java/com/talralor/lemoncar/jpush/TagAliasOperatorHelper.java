/*
 * Routes a tag or alias request to the matching JPushInterface call and passes the caller's
 * sequence number through unchanged. isAliasAction selects the alias or tag branch, then the
 * action constant picks the operation. Actions that have no case in the chosen branch, such as
 * ACTION_ADD for aliases, do nothing.
 */
package com.talralor.lemoncar.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名/标签操作
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    /**
     * This public counter is never read by handleAction, whose sequence parameter shadows it.
     */
    public static int sequence = 1;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                default:
                    break;
            }
            // Returning here keeps alias requests out of the tag switch below, where the same
            // action numbers would call tag methods.
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_ADD:
                JPushInterface.addTags(context, sequence, tagAliasBean.tags);
                break;
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                break;
            case ACTION_CHECK:
                // 一次只能查询一个标签
                if (tagAliasBean.tags != null && !tagAliasBean.tags.isEmpty()) {
                    // Only the first element the set's iterator yields is checked, and a null or
                    // empty set sends nothing.
                    JPushInterface.checkTagBindState(context, sequence, tagAliasBean.tags.iterator().next());
                }
                break;
            default:
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
