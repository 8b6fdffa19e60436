package net.selvitra.ljl.laoguigu2.ReceiverService;

import cn.jpush.android.service.JCommonService;

/**
 * JCommonService 方式接收和处理 service 服务
 */
public class PushService extends JCommonService {
}
