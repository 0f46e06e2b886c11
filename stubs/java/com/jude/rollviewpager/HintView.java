// Stand-in for RollViewPager's page indicator type (com.jude.rollviewpager): a HintView that is a
// View is shown at the bottom of the pager.
package com.jude.rollviewpager;

/**
 * Lacks the library's initView and setCurrent.
 */
public interface HintView {
}
