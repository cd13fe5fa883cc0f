package app.core;

/** A composable section that draws one SectionItem (ComposeLambda3 kind 3 restarts it). */
public interface SectionContent {
    void run(SectionItem item, Composer composer, int changed);
}
