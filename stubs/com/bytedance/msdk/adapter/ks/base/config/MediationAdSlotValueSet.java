// Stand-in for the GroMore (bytedance msdk) mediation adapter type of the same name: called members only.
package com.bytedance.msdk.adapter.ks.base.config;

public class MediationAdSlotValueSet {
}
