package app.host;

/**
 * 主持类
 */
public abstract class HostBase {
}
