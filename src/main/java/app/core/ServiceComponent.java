package app.core;

/** A part of the measurement service that reaches the service (a ServiceContext). */
public class ServiceComponent {
    public final Object service;

    public ServiceComponent(Object service) {
        this.service = service;
    }
}
