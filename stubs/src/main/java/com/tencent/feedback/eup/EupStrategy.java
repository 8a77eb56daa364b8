// Stand-in for the crash-report SDK's upload strategy.
package com.tencent.feedback.eup;

public class EupStrategy {
}
