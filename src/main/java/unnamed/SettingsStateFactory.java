package unnamed;

/**
 * Node that writes its fraction and enabled flag into a reused or new {@link SettingsState}.
 */
public final class SettingsStateFactory extends NodeBase implements ValueMapper {

    public float fraction;
    public boolean enabled;

    @Override
    public final Object transform(DensityInfo density, Object state) {
        // An existing SettingsState is mutated in place and returned. A null or foreign state gets
        // a fresh instance.
        SettingsState settings = state instanceof SettingsState ? (SettingsState) state : null;
        if (settings == null) {
            settings = new SettingsState();
        }
        settings.fraction = fraction;
        settings.enabled = enabled;
        return settings;
    }

}
