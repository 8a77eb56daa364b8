// Stand-in for the crash-report SDK's first record processor.
package com.tencent.feedback.proguard;

public class FirstProcessor implements Processor {
}
