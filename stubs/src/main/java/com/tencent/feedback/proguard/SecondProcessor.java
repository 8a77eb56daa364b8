// Stand-in for the crash-report SDK's second record processor.
package com.tencent.feedback.proguard;

public class SecondProcessor implements Processor {
}
