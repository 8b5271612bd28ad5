// Stand-in for appcompat's MenuBuilder (renamed by the shrinker).
package menu;

public class MenuModel {
}
