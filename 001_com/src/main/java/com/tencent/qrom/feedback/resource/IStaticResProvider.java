/*
 * Lets ResourceManager read static resources without knowing where they are stored.
 */
package com.tencent.qrom.feedback.resource;

import java.io.IOException;
import java.io.InputStream;

/**
 * 静态资源访问接口：按相对路径打开一个静态资源
 */
interface IStaticResProvider {

    InputStream getStaticResInputStream(String relativePath) throws IOException;
}
