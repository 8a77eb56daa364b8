// Stand-in for a crash-report SDK type (obfuscated name) that the app only holds.
package com.tencent.feedback.eup;

public interface f {
}
