/*
 * Declares a package-private contract that supplies relative page paths and a string-to-string map
 * of web environment hosts.
 */
package com.tencent.qrom.feedback.config;

import java.util.List;
import java.util.Map;

interface IWebConfigProvider {

    public abstract List<String> getHomePageRelativePathList();

    public abstract String getFeedbackRelativePath();

    public abstract Map<String, String> getWebEnvironmentHosts();

}
