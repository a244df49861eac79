/*
 * Both ids are set once in the constructor and have only getters; either may be null.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** 设备标识（移动安全联盟 oaid / cdid）。 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
