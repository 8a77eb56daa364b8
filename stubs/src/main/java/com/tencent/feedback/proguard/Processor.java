// Stand-in for the crash-report SDK's record processor type.
package com.tencent.feedback.proguard;

public interface Processor {
}
