pragma solidity ^0.5.0;

/// The part of an ERC-20 token that the airdrop calls.
interface ERC20 {
    function approve(address spender, uint256 value) external returns (bool);
}

/// A circle, latitude and longitude scaled by 10^6 and a radius in metres, that holds an ERC-20
/// token for an airdrop. The deployer is the owner.
contract CircleAirdrop {
    int256 public latitude;
    int256 public longitude;
    uint256 public radius;
    address public token;
    address public owner;

    modifier onlyOwner() {
        require(msg.sender == owner);
        _;
    }

    /// data is [latitude, longitude, radius], as Converter.toCircleData writes it.
    constructor(int256[] memory data, address _token) public {
        latitude = data[0];
        longitude = data[1];
        radius = uint256(data[2]);
        token = _token;
        owner = msg.sender;
    }

    function getData() public view returns (int256[] memory data) {
        data = new int256[](3);
        data[0] = latitude;
        data[1] = longitude;
        data[2] = int256(radius);
    }

    function transferOwnership(address newOwner) public onlyOwner {
        owner = newOwner;
    }

    /// Lets spender spend value of this contract's own balance of the token.
    function approve(address spender, uint256 value) public onlyOwner returns (bool) {
        return ERC20(token).approve(spender, value);
    }
}
