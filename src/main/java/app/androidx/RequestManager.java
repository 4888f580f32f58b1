/*
 * Groups eight registries of the ad SDK in one object. Each registry is passed to the constructor
 * and kept in a public final field, so the set of registries never changes after construction,
 * though each registry's own contents can change. RewardRegistry, for example, is a concurrent map
 * keyed by ad unit id.
 */
package app.androidx;

/**
 * The ad SDK's request state, held in its registries. Not Glide's RequestManager.
 */
public final class RequestManager {
    public final ClientRegistry clients;
    public final LoaderRegistry loaders;
    public final CallbackRegistry callbacks;
    public final NativeRegistry natives;
    public final RewardRegistry rewards;
    public final OfflineRegistry offline;
    public final MediationRegistry mediation;
    public final RenderRegistry renders;

    public RequestManager(ClientRegistry clients, LoaderRegistry loaders, CallbackRegistry callbacks, NativeRegistry natives, RewardRegistry rewards, OfflineRegistry offline, MediationRegistry mediation, RenderRegistry renders) {
        this.clients = clients;
        this.loaders = loaders;
        this.callbacks = callbacks;
        this.natives = natives;
        this.rewards = rewards;
        this.offline = offline;
        this.mediation = mediation;
        this.renders = renders;
    }
}
