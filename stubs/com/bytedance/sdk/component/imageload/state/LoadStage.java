// Stand-in for the ad SDK's image load stage base (not served): a step of the stage machine.
package com.bytedance.sdk.component.imageload.state;

public abstract class LoadStage implements LoadStep {
}
