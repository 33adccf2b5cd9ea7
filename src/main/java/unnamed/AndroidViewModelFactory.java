/*
 * Creates view-model instances: subclasses of AndroidViewModelBase get an Application through
 * their public one-argument constructor, and every other class goes to MessageUtils.instantiate.
 * The Application comes from the constructor when one was given. Otherwise create reads it from
 * the CreationExtrasHolder under APPLICATION_KEY, and a(modelClass) works only in the first case.
 * Both paths end in d, which does the reflective construction.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory {
    public static AndroidViewModelFactory c;
    public static final ApplicationKey APPLICATION_KEY = new ApplicationKey(0);
    /**
     * Null when no application was supplied; then only create, with extras holding the
     * application, can build Android view models.
     */
    public final Application b;

    public AndroidViewModelFactory(Application application) {
        this.b = application;
    }

    @Override // unnamed.ViewModelFactory
    public final ViewModelBase a(Class modelClass) {
        Application application = this.b;
        if (application == null) {
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return d(modelClass, application);
    }

    @Override // unnamed.ViewModelFactory
    public final ViewModelBase create(Class modelClass, CreationExtrasHolder extras) {
        if (this.b == null) {
            ApplicationKey key = APPLICATION_KEY;
            // The extras are read only when the factory has no application of its own, so a stored
            // application always wins over the extras.
            Application application = (Application) extras.values.get(key);
            if (application == null) {
                // Without an application an AndroidViewModelBase subclass cannot be built, so the
                // error is logged and null is returned; other classes still get a plain instance.
                if (AndroidViewModelBase.class.isAssignableFrom(modelClass)) {
                    Logger2.error("CreationExtras must have an application by `APPLICATION_KEY`");
                    return null;
                }
                return MessageUtils.instantiate(modelClass);
            }
            return d(modelClass, application);
        }
        return a(modelClass);
    }

    public final ViewModelBase d(Class modelClass, Application application) {
        // getConstructor finds only a public constructor whose single parameter is exactly
        // Application, so the model class must declare one.
        if (AndroidViewModelBase.class.isAssignableFrom(modelClass)) {
            try {
                ViewModelBase viewModelBase = (ViewModelBase) modelClass.getConstructor(Application.class).newInstance(application);
                return viewModelBase;
            } catch (IllegalAccessException e) {
                ErrorReporter.report("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e2) {
                ErrorReporter.report("Cannot create an instance of ", modelClass, e2);
                return null;
            } catch (NoSuchMethodException e3) {
                ErrorReporter.report("Cannot create an instance of ", modelClass, e3);
                return null;
            } catch (InvocationTargetException e4) {
                ErrorReporter.report("Cannot create an instance of ", modelClass, e4);
                return null;
            }
        }
        return MessageUtils.instantiate(modelClass);
    }
}
