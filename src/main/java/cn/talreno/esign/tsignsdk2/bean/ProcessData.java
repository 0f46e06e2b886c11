package cn.talreno.esign.tsignsdk2.bean;

import cn.talreno.esign.tsignsdk2.enums.EnumWindow;

/**
 * 流转时传递的数据
 */
public class ProcessData {

    /*****************通用部分****************************/
    public String accountUid;
    /*****************快速签署部分****************************/
    public EnumWindow windowOption;

}
