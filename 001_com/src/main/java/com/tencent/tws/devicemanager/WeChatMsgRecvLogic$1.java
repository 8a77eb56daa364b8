/*
 * Pairs a name with a Device; the getters return the fields exactly as the constructor set them.
 */
package com.tencent.tws.devicemanager;

import com.tencent.tws.framework.common.Device;

class WeChatMsgRecvLogic$1 {
        private String name;
        private Device device;

    /**
     * The WeChatMsgRecvLogic argument is accepted but neither stored nor used.
     */
    public WeChatMsgRecvLogic$1(WeChatMsgRecvLogic weChatMsgRecvLogic, final String name, final Device device) {
            this.name = name;
            this.device = device;
        }

        public String getName() {
            return name;
        }

        public Device getDevice() {
            return device;
        }
}
