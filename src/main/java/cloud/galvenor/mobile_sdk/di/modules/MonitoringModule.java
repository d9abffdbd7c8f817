/*
 * Wires the monitoring stack lazily: a mapper, a repository, request and response log data
 * managers, a storing-data checker, an interactor, a database and its DAO. Nothing is created when
 * the module is constructed. Each object is built on the first getValue of its Lazy and then
 * reused. Initializers that take this module can read its context, ApiModule and CoreModule, and
 * getMonitoringRepository is the one typed accessor.
 */
package cloud.galvenor.mobile_sdk.di.modules;

import android.app.Application;

import androidx.compose.foundation.text.input.o_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import monitoring.MonitoringRepository;

public final class MonitoringModule implements ApplicationProvider {
    public final Lazy monitoringMapper;
    public final Lazy monitoringRepository;
    public final Lazy logResponseDataManager;
    public final Lazy logRequestDataManager;
    public final Lazy logStoringDataChecker;
    public final Lazy monitoringInteractor;
    public final Lazy monitoringDatabase;
    public final Lazy monitoringDao;
    public final o_2 context;
    public final ApiModule apiModule;
    public final CoreModule coreModule;

    /**
     * Dependencies are assigned before the Lazy fields are set up, although initializers read them
     * only on first use.
     */
    public MonitoringModule(o_2 o_2, ApiModule apiModule, CoreModule coreModule) {
        this.context = o_2;
        this.apiModule = apiModule;
        this.coreModule = coreModule;
        // The mapper and both log data managers use shared INSTANCE initializers that take no
        // module reference, so they cannot depend on other objects here. The other five capture
        // this.
        this.monitoringMapper = LazyKt.lazy(MonitoringModuleKt$MonitoringModule$1$monitoringMapper$2.INSTANCE);
        this.monitoringRepository = LazyKt.lazy(new MonitoringModuleKt$MonitoringModule$1$monitoringRepository$2(this));
        this.logResponseDataManager = LazyKt.lazy(MonitoringModuleKt$MonitoringModule$1$logResponseDataManager$2.INSTANCE);
        this.logRequestDataManager = LazyKt.lazy(MonitoringModuleKt$MonitoringModule$1$logRequestDataManager$2.INSTANCE);
        this.logStoringDataChecker = LazyKt.lazy(new MonitoringModuleKt$MonitoringModule$1$logStoringDataChecker$2(this));
        this.monitoringInteractor = LazyKt.lazy(new MonitoringModuleKt$MonitoringModule$1$monitoringInteractor$2(this));
        this.monitoringDatabase = LazyKt.lazy(new MonitoringModuleKt$MonitoringModule$1$monitoringDatabase$2(this));
        this.monitoringDao = LazyKt.lazy(new MonitoringModuleKt$MonitoringModule$1$monitoringDao$2(this));
    }

    public final MonitoringRepository getMonitoringRepository() {
        return (MonitoringRepository) this.monitoringRepository.getValue();
    }

    @Override
    public final Application getApplication() {
        return (Application) this.context.b;
    }
}
